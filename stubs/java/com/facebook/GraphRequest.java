// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): the Graph
// /me request, answered from the token's stand-in user with the fields asked for in "fields"
// (id and name when none are asked); email only when the login was granted the email permission.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        mAccessToken = accessToken;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    /** The callback runs on the main thread, after the caller's current work. */
    public void executeAsync() {
        // Answered locally from the token's user with no network call, and nothing is returned
        // where the SDK's executeAsync returns a task.
        final JSONObject object = new JSONObject();
        try {
            for (String field : mParameters.getString("fields", "id,name").split(",")) {
                field = field.trim();
                if (mAccessToken.mUser.has(field) && (!field.equals("email") || mAccessToken.mPermissions.contains("email"))) {
                    object.put(field, mAccessToken.mUser.get(field));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mCallback.onCompleted(object, new GraphResponse());
            }
        });
    }
}
