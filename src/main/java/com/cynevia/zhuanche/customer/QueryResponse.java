package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.QueryResult;

import java.io.IOException;
import java.util.List;

/**
 * Callbacks for one query request, covering success, failure with a message, results reported with
 * or without errors, IO and other errors, and start and finish.
 */
public interface QueryResponse<T extends QueryResult> {

    void onSuccess(ApiResponse<?> response);

    void onFailure(String errorMsg);

    void onComplete(ApiResponse<?> response);

    void start();

    void onFinish();

    void onResult(T t);

    void onResultWithErrors(T t, List<String> errors);

    void onResponse(ApiResponse<?> response);

    void onIoError(IOException e);

    void onError(Throwable e);
}
