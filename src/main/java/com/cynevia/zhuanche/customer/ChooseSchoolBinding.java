/*
 * Binds the school-choosing layout: three slots, the root, the school list and the included title
 * bar. setAdapter stores the adapter in the field inherited from ActivityChooseSchoolBinding and
 * sets bit 0x2, and invalidateAll sets 0x4 and invalidates the toolbar binding. A pass clears the
 * bits, hands the adapter to the list when either bit is set, then rebinds the toolbar.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of activity_choose_school: the included title bar and the school list (1), which shows
 * the adapter.
 */
public class ChooseSchoolBinding extends ActivityChooseSchoolBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 includes include_title_bar at slot 2, so slot 1 is the list.
        sIncludes.setIncludes(0,
                new String[]{"include_title_bar"},
                new int[]{2},
                new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final RecyclerView schoolList;

    private long mDirtyFlags = -1L;

    public ChooseSchoolBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChooseSchoolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.schoolList = (RecyclerView) bindings[1];
        this.schoolList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(com.cynevia.zhuanche.customer.ui.school.ChooseSchoolActivity.ChooseSchoolAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding's pending work counts as this binding's.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x4 is in the adapter mask, so a full rebind always hands the
            // adapter to the list again.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1, which is not in the adapter mask, so such a change rebinds
        // only the toolbar.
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
        com.cynevia.zhuanche.customer.ui.school.ChooseSchoolActivity.ChooseSchoolAdapter adapter = this.adapter;
        // 0x6 covers the adapter bit 0x2 and the full-rebind bit 0x4; a null adapter is passed to
        // the list as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.schoolList.setAdapter(adapter);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
