/*
 * Binds a swipeable list row whose hidden menu holds delete and edit buttons, with one enabled
 * flag and one text string. The views are fixed at construction, and the setters are left to a
 * subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {
    public final TextView deleteButton;

    public final TextView editButton;

    public final LinearLayout contentLayout;

    /**
     * The swipe container from the swipemenulib library that wraps the content and reveals the two
     * buttons.
     */
    public final SwipeMenuLayout swipeLayout;

    /**
     * Nullable; no getter is declared, and nothing here reads the value.
     */
    protected Boolean enabled;

    protected String text;

    protected SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView deleteButton, TextView editButton, LinearLayout contentLayout,
            SwipeMenuLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.contentLayout = contentLayout;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setText(String text);
}
