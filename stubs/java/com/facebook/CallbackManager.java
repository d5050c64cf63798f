// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): the
// stand-in's login and share report straight to their callbacks without opening an activity, so
// no activity result is ever Facebook's and onActivityResult has nothing to handle.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false, unlike the SDK, which handles its own login results.
                    return false;
                }
            };
        }
    }
}
