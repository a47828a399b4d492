/*
 * Wraps a Retrofit Response and forwards the status code, success flag, body and message to it;
 * that reference is its only state.
 */
package com.cynevia.zhuanche.customer;

import retrofit2.Response;

/**
 * The HTTP answer behind a failed call, handed to the error callbacks: status code and body.
 */
public class ApiResponse<T> {

    private final Response<T> response;

    public ApiResponse(Response<T> response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public T body() {
        return response.body();
    }

    public String getMessage() {
        return response.message();
    }
}
