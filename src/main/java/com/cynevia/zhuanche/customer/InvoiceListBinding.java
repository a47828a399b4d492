/*
 * Binds the default invoice list screen: an adapter set through setAdapter is placed on the
 * RecyclerView, and an included title bar binding is invalidated, checked for pending work and
 * executed along with it. Setting the adapter marks bit 0x2 and schedules a rebind; a change
 * reported by the title bar marks bit 0x1 through onFieldChange.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceDefaultListActivity;

public class InvoiceListBinding extends InvoiceDefaultListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar layout fills slot 2 of the 3 bindings slots; the root is slot 0 and the
        // RecyclerView slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{2}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    // dirty bits: 0x1 title bar, 0x2 adapter, 0x4 full rebind
    private long mDirtyFlags = -1L;


    public InvoiceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InvoiceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitleBarBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in the only mask executeBindings tests, so it alone forces the adapter to be
            // reapplied; the title bar is invalidated separately.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(InvoiceDefaultListActivity.DefaultListAdapter Adapter) {
        // A null adapter is stored as well and then set on the RecyclerView, removing any adapter
        // it had.
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdapter((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapter(TitleBarBinding Adapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        InvoiceDefaultListActivity.DefaultListAdapter adapter = this.adapter;

        // Mask 0x6 is the adapter bit plus the full-rebind bit; bit 0x1 from the title bar leaves
        // the list untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // The title bar applies its own pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
