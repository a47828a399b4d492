/*
 * Turns each Retrofit Call whose declared return type is QueryCallback into a QueryCall, which
 * enqueues the request and replays its outcome as a fixed sequence of QueryResponse callbacks. get
 * picks calls by raw return type, QueryCall.onResult starts the request, and both Retrofit
 * callbacks hop onto the callback executor before deliver or the failure branch sorts the outcome.
 * Every request runs start, then onRequestEnd, then exactly one outcome branch, then onFinish.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.QueryResult;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts Retrofit's Call to the QueryCallback that every CustomerApi method returns, and hands each
 * outcome to the QueryResponse on the callback executor (the main thread on Android).
 */
public class QueryCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other return
        // types fall through to the later call adapter factories.
        if (getRawType(returnType) != QueryCallback.class) {
            return null;
        }
        // A raw QueryCallback with no type argument is read as carrying QueryResult; with one, its
        // upper bound becomes the body type handed to the converter.
        Type resultType = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : QueryResult.class;
        Executor executor = retrofit.callbackExecutor();
        return new CallAdapter<QueryResult, QueryCallback<QueryResult>>() {
            @Override
            public Type responseType() {
                return resultType;
            }

            @Override
            public QueryCallback<QueryResult> adapt(Call<QueryResult> call) {
                // Without a callback executor, Runnable::run makes the callbacks run on whatever
                // thread Retrofit's enqueue callback used.
                return new QueryCall(call, executor != null ? executor : Runnable::run);
            }
        };
    }

    static class QueryCall implements QueryCallback<QueryResult> {
        private final Call<QueryResult> call;
        private final Executor executor;

        QueryCall(Call<QueryResult> call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public void onResult(QueryResponse<QueryResult> callback) {
            // start runs on the calling thread before the request is enqueued, so it always
            // precedes every later callback.
            callback.start();
            call.enqueue(new Callback<QueryResult>() {
                @Override
                public void onResponse(Call<QueryResult> c, Response<QueryResult> response) {
                    // As Retrofit does: a call cancelled (its screen closed) before its answer is
                    // handed over fails with "Canceled", which the callbacks ignore.
                    executor.execute(() -> {
                        if (call.isCanceled()) onFailure(c, new IOException("Canceled"));
                        else deliver(callback, response);
                    });
                }

                @Override
                public void onFailure(Call<QueryResult> c, Throwable t) {
                    executor.execute(() -> {
                        callback.onRequestEnd();
                        // IOException covers network failures and the synthetic Canceled case;
                        // anything else gets both onUnexpectedError and onError.
                        if (t instanceof IOException) {
                            callback.onNetworkError((IOException) t);
                        } else {
                            callback.onUnexpectedError(t);
                            callback.onError(t);
                        }
                        callback.onFinish();
                    });
                }
            });
        }

        private void deliver(QueryResponse<QueryResult> callback, Response<QueryResult> response) {
            callback.onRequestEnd();
            int code = response.code();
            QueryResult body = response.body();
            // A 2xx with a null body, for example 204, skips this branch and every error-code
            // check, and ends in onUnexpectedError.
            if (response.isSuccessful() && body != null) {
                // A body whose isSuccess is false but that carries any other exception code still
                // goes to the result hooks; only the two session codes are diverted to onMessage.
                if (!body.isSuccess() && isSessionInvalid(body.getExceptionCode())) {
                    callback.onMessage(body.getExceptionCode());
                } else {
                    // Three result hooks fire in this order: first with the Set-Cookie header
                    // values, then onSuccess, then onResult with the body alone.
                    callback.onResult(body, response.headers().values("Set-Cookie"));
                    callback.onSuccess(body);
                    callback.onResult(body);
                }
            } else if (code == 401) {
                // 401 is tested before the 4xx range, so it reaches only onUnauthenticated; 404,
                // for example, goes to onClientError and 503 to onServerError.
                callback.onUnauthenticated(new ApiResponse<>(response));
            } else if (code >= 400 && code < 500) {
                callback.onClientError(new ApiResponse<>(response));
            } else if (code >= 500 && code < 600) {
                callback.onServerError(new ApiResponse<>(response));
            } else {
                callback.onUnexpectedError(new RuntimeException("Unexpected response " + response));
            }
            callback.onFinish();
        }
    }

    /**
     * err01001: the session is missing or has expired; err01006: the account logged in on another
     * device.
     */
    static boolean isSessionInvalid(String exceptionCode) {
        return "err01001".equals(exceptionCode) || "err01006".equals(exceptionCode);
    }
}
