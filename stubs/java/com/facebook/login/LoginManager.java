// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): logs in,
// without asking anyone, as a stand-in user made on this device: a random 15-digit id kept in the
// app's SharedPreferences, name "Facebook User", email <id>@facebook.example. The result reaches
// the registered callback on the main thread, after the caller's current work.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> mCallback;
    private AccessToken mAccessToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callbackManager argument is ignored and the callback is stored directly; in the Facebook
     * SDK the callback is tied to the CallbackManager and fires only once an activity result is
     * passed to its onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    public void logOut() {
        mAccessToken = null;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("com.facebook.standin", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = String.format(Locale.US, "1%014d", Math.abs(new SecureRandom().nextLong() % 100000000000000L));
            prefs.edit().putString("id", id).apply();
        }
        JSONObject user = new JSONObject();
        try {
            user.put("id", id).put("name", "Facebook User").put("email", id + "@facebook.example");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mAccessToken = new AccessToken(user, new ArrayList<>(permissions));
        final FacebookCallback<LoginResult> callback = mCallback;
        final LoginResult result = new LoginResult(mAccessToken);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }
}
