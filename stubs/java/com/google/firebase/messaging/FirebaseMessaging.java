// Stand-in for the Firebase Cloud Messaging client (FCM's servers can't be reached): issues a
// registration token made on this device (random) on first request and keeps it across runs in the
// application's SharedPreferences. The real library gets the application context from a content
// provider it adds to the manifest; such providers are not created under Robolectric
// (robolectric#8461), so this reads it from ActivityThread.currentApplication() by reflection,
// which Android and Robolectric both set before Application.onCreate.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final int ENCODING = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * The returned Task is already complete with the stored token, while the library's Task
     * completes later, after registering with FCM, and can fail.
     */
    public synchronized Task<String> getToken() {
        SharedPreferences prefs = application().getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = random(16) + ":APA91b" + random(102);
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, ENCODING);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the FCM token in", e);
        }
    }
}
