/*
 * Concrete binding for the exchange history screen that maps four views: the title bar included at
 * index 1, and the refresh layout and RecyclerView at 2 and 3. setAdapter stores the record
 * adapter, marks bit 0x1 and requests a rebind. executeBindings then hands the adapter to the
 * RecyclerView and always runs the title bar's own bindings afterwards.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.account.ExchangeHistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the exchange history screen: the title bar and the paged record list in its refresh
 * layout.
 */
public class ExchangeHistoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"include_title_bar"}
                , new int[]{1}
                , new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    public final TitleBarBinding toolbar;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    protected ExchangeHistoryActivity.RecordAdapter adapter;
    // dirty bits: 0x1 adapter, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ExchangeHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExchangeHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding of this one; invalidateAll and
        // hasPendingBindings below also consult it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, which the 0x3 mask in executeBindings matches, so the
            // adapter is reapplied even if setAdapter was never called.
            mDirtyFlags = 0x2L;
        }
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
        // Pending work in the title bar also counts.
        return toolbar.hasPendingBindings();
    }

    public void setAdapter(ExchangeHistoryActivity.RecordAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Before setAdapter is called the adapter is null, which leaves the list with no
            // adapter.
            this.recyclerView.setAdapter(adapter);
        }
        // The toolbar's bindings run on every pass, after the adapter step.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
