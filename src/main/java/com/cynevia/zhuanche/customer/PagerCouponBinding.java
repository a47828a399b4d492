/*
 * Concrete data binding for one coupon list page. The constructor maps the refresh layout and the
 * list into a two-slot array. setAdapter stores the adapter, sets bit 0x1 and schedules a rebind,
 * after which executeBindings hands the adapter to the RecyclerView. Nothing is observed, so only
 * setAdapter and invalidateAll cause a rebind.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.adapter.CouponAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds one coupon list page; the adapter goes to the list.
 */
public class PagerCouponBinding extends CouponPagerBinding {

    private static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x1 adapter, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public PagerCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Has no includes and no id-only views: the refresh layout is slot 0 and the list is slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PagerCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no observable is bound here.
        super(bindingComponent, root, 0
                , (SmartRefreshLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only its own bits, because no child binding is contained.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setAdapter(CouponAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the adapter change, separately from scheduling the
        // rebind.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so either a setAdapter (0x1) or a full rebind (0x2) hands the
        // current adapter field to the list, even if it is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
