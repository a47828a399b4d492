/*
 * Binding for a dialog layout that exposes a single content view; the title and dialog fields have
 * no setters in this class, so they stay null unless a subclass assigns them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.PlaceholderDialog2;

public abstract class DialogViewBinding2 extends ViewDataBinding {
    public final View contentView;
    protected String title;
    protected PlaceholderDialog2 dialog;

    protected DialogViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
}
