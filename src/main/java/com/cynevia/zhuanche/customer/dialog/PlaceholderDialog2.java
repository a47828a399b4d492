/*
 * Abstract BaseDialog subclass whose protected no-argument constructor passes the base constructor
 * a null Context and false.
 */
package com.cynevia.zhuanche.customer.dialog;

import android.content.Context;

import com.cynevia.zhuanche.customer.ui.base.BaseDialog;

public abstract class PlaceholderDialog2 extends BaseDialog {

    protected PlaceholderDialog2() {
        super((Context) null, false);
    }

    public void attachPresenter() {
        throw null;
    }

}
