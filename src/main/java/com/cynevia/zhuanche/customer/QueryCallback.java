/*
 * Callback for query responses typed to a QueryResult subtype. By default, enqueue passes the
 * result straight to onResult.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.QueryResult;

public interface QueryCallback<T extends QueryResult> {

    void cancel();

    void onResult(QueryResponse<T> result);

    default void enqueue(QueryResponse<T> result) {
        onResult(result);
    }

}
