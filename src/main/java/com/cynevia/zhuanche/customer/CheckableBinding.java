/*
 * Declares the binding for a layout with a check box inside a frame; a generated subclass
 * implements the three abstract setters that receive the label text, the checked state and a
 * WalletNoteDialog.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.cynevia.zhuanche.customer.dialog.WalletNoteDialog;

public abstract class CheckableBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final FrameLayout container;
    protected String text;
    /**
     * Boxed Boolean, so the value can be null when no state has been set.
     */
    protected Boolean checked;
    protected WalletNoteDialog dialog;

    protected CheckableBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
    }

    public abstract void setText(String text);

    public abstract void setChecked(Boolean checked);

    public abstract void setDialog(WalletNoteDialog dialog);
}
