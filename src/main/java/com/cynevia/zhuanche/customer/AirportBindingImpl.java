/*
 * Binds the airport screen. Its only work is to give the recycler view a vertical
 * LinearLayoutManager and to flush the included title bar. invalidateAll sets the single dirty bit
 * and also invalidates the title bar. executeBindings clears the bits under the lock, then runs
 * the title bar's bindings after its own.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Has no variables; it lays the airport list out vertically and flushes the title bar.
 */
public class AirportBindingImpl extends AirportBinding {

    /**
     * Three bound slots: the root at index 0, the recycler view at 1 and the included title bar at
     * 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The root layout (slot 0) includes include_title_bar, whose binding lands in slot 2.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2},
                new int[]{R.layout.include_title_bar});
    }

    private final LinearLayout rootLayout;
    /**
     * -1 has every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public AirportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AirportBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The null check keeps a layout manager that was set elsewhere. Only a full rebind (bit
        // 0x1) installs one.
        if ((dirtyFlags & 0x1L) != 0 && this.recyclerView.getLayoutManager() == null) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        }
        executeBindingsOn(titleBar);
    }
}
