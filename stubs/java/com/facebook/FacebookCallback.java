// Plain stand-in for the Facebook SDK (a sign-in and share service that is not rebuilt): the result
// of a login or share.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
