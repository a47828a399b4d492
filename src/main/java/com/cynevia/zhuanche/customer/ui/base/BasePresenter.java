/*
 * Holds a view reference and a list of in-flight request callbacks for a presenter. Callers add a
 * callback when a request starts and remove it when it is done. cancelRequests cancels every
 * callback still listed and empties the list. attachView and detachView set and clear the view.
 */
package com.cynevia.zhuanche.customer.ui.base;

import android.content.Context;

import com.cynevia.zhuanche.customer.AppLog;
import com.cynevia.zhuanche.customer.QueryCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础presenter
 * 支持请求解绑
 */

public abstract class BasePresenter<T extends BaseView> implements MvpPresenter<T> {
    public T view;
    public Context context;
    public BasePresenter(Context context) {
        this.context=context;
    }
    private List<QueryCallback> pendingRequests = new ArrayList<>();

    @Override
    public void cancelRequests() {
        // With an empty list nothing is cancelled, but the unbinding message is still logged.
        if (pendingRequests.size() > 0) {
            for (QueryCallback tempCall : pendingRequests) {
                tempCall.cancel();
            }
            AppLog.tag("BasePresenter");
            AppLog.log("request size--" + pendingRequests.size());
            pendingRequests.clear();
        }
        AppLog.log("网络请求解绑");
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (view != null) {
            this.view = null;
        }
    }

    public void addRequest(QueryCallback queryCallback) {
        this.pendingRequests.add(queryCallback);
    }

    /**
     * Removes one occurrence matched by equals; a callback that was never added is ignored.
     */
    public void removeRequest(QueryCallback queryCallback) {
        this.pendingRequests.remove(queryCallback);
    }
}
