package com.cynevia.zhuanche.customer;

import android.content.Context;

import com.cynevia.zhuanche.customer.ui.base.BaseDialog;

/**
 * Abstract dialog base whose constructor passes a null Context and false to BaseDialog, and which
 * declares agree and close actions.
 */
public abstract class ViewModelState extends BaseDialog {

    protected ViewModelState() {
        super((Context) null, false);
    }

    public void agree() {
        throw null;
    }

    public void close() {
        throw null;
    }

}
