/*
 * Data binding base for a layout that holds one divider view and binds a RefundMoneyDialog
 * variable through an abstract setter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.RefundMoneyDialog;

public abstract class DialogViewBinding extends ViewDataBinding {
    /**
     * Final reference to the divider view, fixed when the binding is constructed.
     */
    public final View divider;

    protected RefundMoneyDialog dialog;

    protected DialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    public abstract void setDialog(RefundMoneyDialog dialog);
}
