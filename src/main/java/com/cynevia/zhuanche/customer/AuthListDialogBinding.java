/*
 * Data binding base for a layout whose only variable is an AuthListDialog. A concrete subclass
 * implements setDialog and can hold the value in the protected field.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.AuthListDialog;

public abstract class AuthListDialogBinding extends ViewDataBinding {
    protected AuthListDialog dialog;

    /**
     * Passes the binding component, root view and observable-field count straight to
     * ViewDataBinding, because this layout has no view references of its own to store.
     */
    protected AuthListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(AuthListDialog dialog);
}
