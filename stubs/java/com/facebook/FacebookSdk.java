// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): tells the
// SDK's activity request codes (0xface and the 99 after it) from the app's own.
package com.facebook;

public final class FacebookSdk {
    /**
     * Fixed here; the SDK lets sdkInitialize set another offset.
     */
    private static final int CALLBACK_REQUEST_CODE_OFFSET = 0xface;

    private FacebookSdk() {
    }

    public static boolean isFacebookRequestCode(int requestCode) {
        return requestCode >= CALLBACK_REQUEST_CODE_OFFSET && requestCode < CALLBACK_REQUEST_CODE_OFFSET + 100;
    }
}
