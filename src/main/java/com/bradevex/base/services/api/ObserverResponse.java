/*
 * Holds one response, set once in the constructor and only read back through getData.
 */
package com.bradevex.base.services.api;

/**
 * Carries one ApiResponse through LiveData.
 */
public class ObserverResponse<T extends ApiResponse> {
    private T data;

    public ObserverResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
