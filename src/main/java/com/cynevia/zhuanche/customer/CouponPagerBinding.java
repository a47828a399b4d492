/*
 * The constructor only stores the two views a subclass hands in. The adapter variable is left for
 * that subclass's setAdapter to fill, and pull-to-refresh comes from the SmartRefreshLayout
 * library.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.adapter.CouponAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for one page of the coupon list: a refresh layout around the coupon list.
 */
public abstract class CouponPagerBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    /**
     * Sits inside refreshLayout and shows the page's coupons.
     */
    public final RecyclerView recyclerView;
    protected CouponAdapter adapter;

    protected CouponPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the subclass to store the adapter and schedule its binding.
     */
    public abstract void setAdapter(CouponAdapter adapter);
}
