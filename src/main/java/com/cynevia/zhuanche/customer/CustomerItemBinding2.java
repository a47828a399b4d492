/*
 * Data-binding base for a customer row. It holds the row's checkbox, info and action layouts,
 * swipe menu, and name, phone and status text views. It declares the setters for the bound
 * variables, which a concrete subclass implements.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class CustomerItemBinding2 extends ViewDataBinding {

    public final CheckBox checkBox;

    public final LinearLayout infoLayout;

    public final SwipeMenuLayout swipeMenu;

    public final LinearLayout actionLayout;

    public final TextView nameView;

    public final TextView phoneView;

    public final TextView statusView;

    /**
     * Values of the bindable variables. They use boxed and reference types, so any value not yet
     * set stays null, not false or empty.
     */
    protected String name;
    protected String phone;
    protected String status;
    protected Boolean selected;
    protected Boolean checked;
    protected String remark;

    protected CustomerItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   CheckBox checkBox, LinearLayout infoLayout, SwipeMenuLayout swipeMenu,
                                   LinearLayout actionLayout, TextView nameView, TextView phoneView, TextView statusView) {
        // The first three arguments go to ViewDataBinding unchanged. The view references after
        // them are stored as given and never reassigned, because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.infoLayout = infoLayout;
        this.swipeMenu = swipeMenu;
        this.actionLayout = actionLayout;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.statusView = statusView;
    }

    public abstract void setName(String name);

    public abstract void setPhone(String phone);

    public abstract void setStatus(String status);

    public abstract void setSelected(Boolean selected);

    public abstract void setChecked(Boolean checked);

    public abstract void setRemark(String remark);

}
