/*
 * Receives the outcome of a request, whether success or error, as one ApiResponse.
 */
package com.bradevex.base.services.api;

public interface ApiCallBack {

    void onComplete(ApiResponse response);
}
