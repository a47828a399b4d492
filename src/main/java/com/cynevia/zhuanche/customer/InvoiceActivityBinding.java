/*
 * Concrete binding for a screen whose only bound content is an included title bar. The constructor
 * maps the root and the include, then every invalidation, pending check and execution is forwarded
 * to that title-bar binding. The single dirty bit only marks that a pass is due, because
 * executeBindings has no views of its own to update.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the invoice centre: the title bar only; the entries are plain views.
 */
public class InvoiceActivityBinding extends InvoiceBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: index 0 is the root LinearLayout and index 1 is the included title
        // bar, which setIncludes attaches under slot 0 using the include_title_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    // dirty bits: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public InvoiceActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private InvoiceActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the parent also invalidates the included bar, so both are rebound in the
        // same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
