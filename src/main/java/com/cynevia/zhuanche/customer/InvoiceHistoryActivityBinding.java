/*
 * Concrete binding for a list screen with an included title bar, a SmartRefreshLayout and a
 * RecyclerView. The constructor maps four slots, keeps typed references and clears their tags. No
 * variables are bound: the dirty flag only schedules a pass, and executeBindings just forwards to
 * the title-bar binding. List contents and refresh handling stay with the caller through the
 * public fields.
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
 * Binds the invoice history screen: the title bar and the paged application list in its refresh
 * layout. The screen sets the list's adapter itself.
 */
public class InvoiceHistoryActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root LinearLayout, 1 is the included title bar attached under slot
        // 0, 2 is the refresh layout and 3 is the RecyclerView.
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
    // dirty bits: 0x1 full rebind
    private long mDirtyFlags = -1L;

    public InvoiceHistoryActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InvoiceHistoryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (TitleBarBinding) bindings[1];
        // The title bar is registered right after the cast, so it is already a child binding when
        // invalidateAll runs at the end of the constructor.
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
            mDirtyFlags = 0x1L;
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
        // When this binding has no flags of its own, the answer comes from the title bar, so a
        // pending change there still reports true.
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
