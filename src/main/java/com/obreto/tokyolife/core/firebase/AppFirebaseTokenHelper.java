/*
 * Asks Firebase Messaging for the device's push token without blocking and reports the result
 * through the listener given at construction.
 */
package com.obreto.tokyolife.core.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Gets this device's push token and hands it to the listener; null when it could not be had.
 */
public class AppFirebaseTokenHelper {

    /**
     * Set once in the constructor and called later from the task's completion callback.
     */
    private IAppFirebase mListener;

    public interface IAppFirebase {
        void getTokenSuccess(String token);
    }

    public AppFirebaseTokenHelper(IAppFirebase listener) {
        mListener = listener;
    }

    /**
     * Returns before the token arrives. The callback runs once when the task completes, so the
     * listener must be non-null by then.
     */
    public void getDeviceToke() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
                mListener.getTokenSuccess(task.isSuccessful() ? task.getResult() : null));
    }
}
