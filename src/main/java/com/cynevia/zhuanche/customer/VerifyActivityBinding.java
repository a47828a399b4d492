/*
 * Declares the binding for a verification-code screen. It keeps the code input field, and a
 * generated subclass implements the setters for the activity and the enabled flag.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.cynevia.zhuanche.customer.ui.login.VerifyActivity;

public abstract class VerifyActivityBinding extends ViewDataBinding {
    public final EditText codeInput;
    protected VerifyActivity activity;
    /**
     * Boxed, so null until setEnabled is called rather than false.
     */
    protected Boolean enabled;

    protected VerifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setActivity(VerifyActivity activity);
}
