/*
 * Binds a list row made of a checkbox and three text views to three String variables: title,
 * subtitle and value. The view references are fixed at construction, and the setters are left to a
 * concrete subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

public abstract class CheckItemBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    public final TextView leftText;

    public final TextView centerText;

    public final TextView rightText;

    /**
     * These String variables start as null and change only through the abstract setters below. No
     * getters are declared for them.
     */
    protected String title;

    protected String subtitle;

    protected String value;

    protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox checkBox, TextView leftText, TextView centerText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setValue(String value);
}
