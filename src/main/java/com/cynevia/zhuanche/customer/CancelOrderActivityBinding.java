/*
 * Holds the views of a cancel-order screen and declares the variables it binds: an activity, an
 * order id and two Boolean flags. The constructor stores each view reference once as a final field
 * and links the included title bar binding as a child. Subclasses supply every setter, and only
 * canCancel has a getter here.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.orderprocess.CancelOrderActivity;

public abstract class CancelOrderActivityBinding extends ViewDataBinding {
    public final LinearLayout bottomLayout;

    public final TextView titleView;

    public final TitleBarBinding includedBar;

    public final LinearLayout contentLayout;

    public final TextView cancelButton;

    public final EditText reasonInput;

    public final RecyclerView reasonList;

    protected CancelOrderActivity activity;

    /**
     * Boxed Booleans, so these flags can be null as well as true or false until a subclass assigns
     * them.
     */
    protected Boolean canCancel;

    protected Boolean loading;

    protected String orderId;

    protected CancelOrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout, TextView titleView, TitleBarBinding includedBar,
            LinearLayout contentLayout, TextView cancelButton, EditText reasonInput,
            RecyclerView reasonList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.includedBar = includedBar;
        // Registers the included title bar binding as contained in this one, so the data binding
        // library treats it as a child of this layout rather than as a separate root.
        setContainedBinding(this.includedBar);
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.reasonInput = reasonInput;
        this.reasonList = reasonList;
    }

    public abstract void setActivity(CancelOrderActivity activity);

    public abstract void setLoading(Boolean loading);

    public abstract void setOrderId(String orderId);

    public abstract void setCanCancel(Boolean canCancel);

    /**
     * Returns the canCancel field as a subclass last stored it. It is null before that, and
     * unboxing a null Boolean into a boolean throws NullPointerException.
     */
    public Boolean getCanCancel() {
        return canCancel;
    }
}
