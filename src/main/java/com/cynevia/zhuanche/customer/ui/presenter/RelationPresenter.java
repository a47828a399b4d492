/*
 * Binds a PlainView to BasePresenter and makes no requests; it only forwards the context, and
 * onStart is empty.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;

import com.cynevia.zhuanche.customer.InvoiceListView;
import com.cynevia.zhuanche.customer.PlainView;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;

public class RelationPresenter extends BasePresenter<PlainView> implements InvoiceListView {

    public RelationPresenter(Context context) {
        super(context);
    }

    public void onStart() {
    }

}
