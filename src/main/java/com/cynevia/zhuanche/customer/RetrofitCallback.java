/*
 * Adapts the request lifecycle and error callbacks of QueryResponse to a BaseView. start shows a
 * loading indicator and onRequestEnd hides it, both with the same showLoading flag, while server
 * errors, network errors and messages are passed to the view. Client, authentication and
 * unexpected errors are only logged, and each view call is skipped when the view is null. onResult
 * does nothing, leaving result handling to subclasses that override it.
 */
package com.cynevia.zhuanche.customer;

import android.text.TextUtils;
import android.util.Log;

import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.ui.base.BaseView;

import java.io.IOException;
import java.util.List;

public abstract class RetrofitCallback<T extends QueryResult> implements QueryResponse<T> {

    private BaseView mView;

    private boolean mShowLoading;

    public RetrofitCallback(BaseView view, boolean showLoading) {
        mView = view;
        mShowLoading = showLoading;
    }

    public BaseView getView() {
        return mView;
    }

    @Override
    public void start() {
        if (mView == null)
            return;

        mView.showLoading(mShowLoading);
    }

    @Override
    public void onServerError(ApiResponse<?> response) {

        Log.e("SimpleRetrofitCallback", "serverError--" + response.code());
        if (mView == null)
            return;
        mView.onServerError(response);
    }

    @Override
    public void onClientError(ApiResponse<?> response) {
        Log.e("SimpleRetrofitCallback", "clientError--" + response.code());
    }

    @Override
    public void onNetworkError(IOException e) {
        Log.e("SimpleRetrofitCallback", "networkError--" + e.getMessage());
        // A network failure whose message is exactly one of these three strings is dropped after
        // logging and never reaches the view.
        if (TextUtils.equals(e.getMessage(), "Canceled")) {
            return;
        }
        if (TextUtils.equals(e.getMessage(), "Socket closed")) {
            return;
        }
        if (TextUtils.equals(e.getMessage(), "stream was reset: CANCEL")) {
            return;
        }
        if (mView == null)
            return;
        mView.onNetError(e);
    }

    @Override
    public void onMessage(String message) {
        if (mView == null)
            return;
        // Any message reported through onMessage goes to the view as a token-invalid notice.
        mView.onTokenInvalid(message);
    }

    @Override
    public void onUnauthenticated(ApiResponse<?> response) {
        Log.e("SimpleRetrofitCallback", "unauthenticated--" + response.code());
    }

    @Override
    public void onUnexpectedError(Throwable t) {
        Log.e("SimpleRetrofitCallback", "unexpectedError--" + t.getMessage());
    }

    @Override
    public void onRequestEnd() {
        if (mView == null)
            return;
        mView.hideLoading(mShowLoading);
    }

    @Override
    public void onResult(T result, List<String> messages) {

    }
}
