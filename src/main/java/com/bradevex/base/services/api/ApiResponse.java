/*
 * Wraps the outcome of a request in one of three statuses (error, success or empty data), together
 * with a message and whichever payload applies: a typed response, a raw JSON tree or a raw string.
 * The constructor that is chosen fixes the status. A message alone means error, and a typed body
 * or a JsonElement means success.
 */
package com.bradevex.base.services.api;

import com.google.gson.JsonElement;

public class ApiResponse<T extends BaseResponse> {

    private static final int STATUS_ERROR = 0;
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_DATA_EMPTY = 2;
    private int status;
    private String message;
    private JsonElement rawData;
    private T data;
    private String rawStringData;

    /**
     * Status stays at 0, the error value, until setSuccessStatus or setErrorStatus is called.
     */
    public ApiResponse() {

    }

    public ApiResponse(String message) {
        this.status = STATUS_ERROR;
        this.message = message;
    }

    public ApiResponse(T data) {
        this.status = STATUS_SUCCESS;
        this.data = data;
    }

    public ApiResponse(JsonElement rawData) {
        this.status = STATUS_SUCCESS;
        this.rawData = rawData;
    }

    /**
     * Empty data has its own status, so isEmptyData can tell it apart from an ordinary error.
     */
    public static ApiResponse createDataEmptyResponse(String message) {
        ApiResponse response = new ApiResponse<>();
        response.status = STATUS_DATA_EMPTY;
        response.setMessage(message);
        return response;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    /**
     * Anything other than success counts as an error, so an empty-data response also returns true
     * here.
     */
    public boolean isError() {
        return !isSuccess();
    }

    public boolean isEmptyData() {
        return status == STATUS_DATA_EMPTY;
    }

    public void setSuccessStatus() {
        this.status = STATUS_SUCCESS;
    }

    public void setErrorStatus() {
        this.status = STATUS_ERROR;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JsonElement getRawData() {
        return rawData;
    }

    public void setRawData(JsonElement rawData) {
        this.rawData = rawData;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getRawStringData() {
        return rawStringData;
    }

    public void setRawStringData(String rawStringData) {
        this.rawStringData = rawStringData;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", rawData=" + rawData +
                ", data=" + data +
                '}';
    }
}
