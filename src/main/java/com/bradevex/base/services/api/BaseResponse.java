/*
 * Holds the two envelope fields that Gson fills from a server reply, and decides success from the
 * numeric status alone.
 */
package com.bradevex.base.services.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope shared by every typed response: "Result" is 1 on success (as ApiResponse's success
 * status), "Message" is the server's text.
 */
public class BaseResponse implements Serializable {
    private static final int RESULT_SUCCESS = 1;

    @SerializedName("Result")
    @Expose
    protected Integer status;

    @SerializedName("Message")
    @Expose
    protected String message;

    public boolean isSuccess() {
        // Checks null before unboxing, so a reply without "Result" counts as failure instead of
        // throwing; Result 0 or 2 also fails, and only 1 succeeds.
        return status != null && status == RESULT_SUCCESS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
