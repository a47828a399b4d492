/*
 * Keeps the tab layout and pager as public final fields and the handler as a variable. Subclasses
 * implement setHandler and decide which views it reaches.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.account.BillActivity;

/**
 * Abstract binding for the bill screen: the income and expense tabs over their pager, and a back
 * button handled by the screen.
 */
public abstract class BillBinding2 extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Null until setHandler runs. BillActivityBinding reads it in executeBindings to build the
     * back click listener.
     */
    protected BillActivity handler;

    protected BillBinding2(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setHandler(BillActivity handler);
}
