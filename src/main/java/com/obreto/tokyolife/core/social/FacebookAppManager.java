/*
 * Runs a Facebook login and then fetches the user's id, name and email. The host activity
 * constructs it, calls initFacebookSDK to create the CallbackManager and register the login
 * callback, and starts login with callActionLogin. It must also forward its onActivityResult so
 * the SDK can deliver the result. On success the user id is stored and an asynchronous Graph "me"
 * request runs; its JSON is parsed into FbMeResponse and handed to the listener, if one is set by
 * then.
 */
package com.obreto.tokyolife.core.social;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookAppManager {

    private AppCompatActivity mContext;
    /**
     * Stays null until initFacebookSDK runs, and until then onActivityResult drops login results.
     */
    private CallbackManager callbackManager = null;

    private boolean isBackFromLoginFb = false;

    //FaceBook ID
    private String mFbId;

    private IFacebookAppManager mListener;

    public FacebookAppManager(AppCompatActivity activity) {
        this.mContext = activity;
    }

    /**
     * Must run before callActionLogin, or the login result arrives while callbackManager is still
     * null and is lost.
     */
    public void initFacebookSDK() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                mFbId = loginResult.getAccessToken().getUserId();
                Log.e("iii", "Facebook doLogin Success: " + mFbId);
                isBackFromLoginFb = true;
                getFbProfile(loginResult);
            }

            @Override
            public void onCancel() {
                Log.d("Facebook", "doLogin Cancel");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d("Facebook", "doLogin Error:" + e.getMessage());
            }
        });
    }

    public void callActionLogin() {
        // Logging out first clears the current session before the new login with public_profile
        // and email permissions starts.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(mContext, Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onResume() {
        if (isBackFromLoginFb) {
            isBackFromLoginFb = false;
        }
    }

    private void getFbProfile(final LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object means the request failed; the response is logged and the
                        // listener is not called.
                        if (object == null) {
                            Log.d("Facebook", "getFbProfile Error:" + response);
                            return;
                        }
                        // A null parse result is dropped without notifying the listener.
                        FbMeResponse fbMeDTO = FbMeResponse.parseFromJson(object.toString());
                        if (fbMeDTO != null) {
                            Log.e("iii", "Facebook info: " + fbMeDTO.toString());
                            if (mListener != null) {
                                mListener.onGetInfoSuccess(fbMeDTO);
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Restricts the Graph response to these three fields; executeAsync returns at once and
        // onCompleted runs later.
        parameters.putString("fields", "id, name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void setListener(IFacebookAppManager listener) {
        mListener = listener;
    }

    public interface IFacebookAppManager{
        void onGetInfoSuccess(FbMeResponse fbMeDTO);
    }
}
