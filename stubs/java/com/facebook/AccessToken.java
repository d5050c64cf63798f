// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): the token
// of a login, with the granted permissions and the signed-in stand-in user's profile, which the
// Graph stand-in answers from.
package com.facebook;

import org.json.JSONObject;

import java.util.Collection;

public class AccessToken {
    /**
     * Unlike the SDK's token, it carries the user's profile.
     */
    final JSONObject mUser;
    final Collection<String> mPermissions;

    public AccessToken(JSONObject user, Collection<String> permissions) {
        mUser = user;
        mPermissions = permissions;
    }

    public String getUserId() {
        return mUser.optString("id");
    }
}
