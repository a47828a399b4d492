/*
 * Data binding base for a dialog layout whose only variable is an ExchangeConfirmDialog; it stores
 * no view references.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.ExchangeConfirmDialog;

public abstract class ExchangeConfirmDialogBinding extends ViewDataBinding {
    protected ExchangeConfirmDialog dialog;

    /**
     * Only forwards to ViewDataBinding, because this layout keeps no view fields of its own.
     */
    protected ExchangeConfirmDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(ExchangeConfirmDialog dialog);
}
