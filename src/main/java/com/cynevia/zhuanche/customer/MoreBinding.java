/*
 * Concrete data binding for the "more" layout. The constructor maps a two-slot array, hands the
 * included title bar to the base class, and keeps the root container. Its only binding work is to
 * forward pending bindings and invalidation to the title bar.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of activity_more: the root and the included title bar.
 */
public class MoreBinding extends ActivityMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: 0 is the root container and 1 is the title bar included into it from
        // include_title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{1},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout container;

    /**
     * All bits are set at first, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, accepted as id 0 by onFieldChange.
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's own pending work also makes this binding pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; the title bar is invalidated as well, so it redraws too.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole changes of local field 0 are accepted, which set bit 0x1. Any other fieldId
        // returns false.
        if (fieldId == BR._all && localFieldId < 1) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Cleared under the lock, so bits set meanwhile survive until the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
