package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.QueryResult;

import java.io.IOException;
import java.util.List;

/**
 * Callbacks for one query request, covering success, an invalid session message, results with their
 * headers, client, server, IO and other errors, and start and finish. onRequestEnd comes when the
 * answer arrives, before the outcome.
 */
public interface QueryResponse<T extends QueryResult> {

    default void onSuccess(T result) {
    }

    void onMessage(String message);

    void onServerError(ApiResponse<?> response);

    void start();

    default void onFinish() {
    }

    default void onResult(T t) {
    }

    void onResult(T t, List<String> headers);

    void onClientError(ApiResponse<?> response);

    void onNetworkError(IOException e);

    default void onError(Throwable e) {
    }

    void onUnauthenticated(ApiResponse<?> response);

    void onUnexpectedError(Throwable t);

    void onRequestEnd();
}
