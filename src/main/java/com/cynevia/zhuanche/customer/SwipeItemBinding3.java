/*
 * Holds the content layout, title text view and swipe menu of a list item, and declares title and
 * subtitle setters for a concrete binding subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * 滑动删除的item的数据绑定类
 */
public abstract class SwipeItemBinding3 extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView titleView;


    public final SwipeMenuLayout swipeMenu;

    protected String title;
    protected String subtitle;

    protected SwipeItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout contentLayout, TextView titleView, SwipeMenuLayout swipeMenu) {
        // The view references are stored once and are final, so the subclass binds values into
        // these same views.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.swipeMenu = swipeMenu;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
