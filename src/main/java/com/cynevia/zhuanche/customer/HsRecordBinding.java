/*
 * Concrete binding for the HS record list that passes the title bar, RecyclerView and refresh
 * layout from mapBindings to its superclass, along with one observable local field. It keeps its
 * own dirty flags: 0x2 for a full rebind and 0x1 for a change reported on local field 0. Each
 * binding pass only clears those flags and runs the title bar's bindings, because no view here is
 * set from them.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_hsrecord: the included title bar (toolbar), the refresh layout (1) and the
 * record list (2).
 */
public class HsRecordBinding extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{3},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public HsRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HsRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which is why onFieldChange accepts only localFieldId 0.
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[3]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]);
        // The superclass exposes these views, so their tags are cleared through its fields.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on field 0 counts: it sets bit 0x1 and returns true so a
        // rebind follows. Any other field id or local field is ignored and returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is taken only to clear the flags, because no view in this binding depends
        // on them.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
