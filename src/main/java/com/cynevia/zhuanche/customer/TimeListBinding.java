/*
 * Binds the time list popup's adapter to its RecyclerView: setAdapter stores the adapter in the
 * inherited field and marks it dirty, and executeBindings sets it on the list when that bit or the
 * full-rebind bit is set. The container and list views come through AddTimeBinding's constructor.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.dialog.AddTimeDialog;

/**
 * Binds the time list popup: the adapter goes to the list. Dirty bits: 0x1 adapter, 0x2 full
 * rebind.
 */
public class TimeListBinding extends AddTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TimeListBinding(DataBindingComponent bindingComponent, View root) {
        // Two tag slots: 0 the container layout, 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TimeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass sets whatever
        // adapter is held, possibly null.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAdapter(AddTimeDialog.AddTimeAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so a new adapter and a full rebind each reach setAdapter; a full
        // rebind sets the same adapter again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(this.mAdapter);
        }
    }
}
