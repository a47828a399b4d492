/*
 * Binds a ticket list screen: a RecyclerView gets its TicketAdapter from the adapter property, and
 * an included title bar binding is invalidated and executed along with this layout. setAdapter
 * marks bit 0x2, invalidateAll marks 0x4, and a title bar change marks 0x1. executeBindings sets
 * the adapter when 0x2 or 0x4 is present, then runs the title bar's pending bindings.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.ui.adapter.TicketAdapter;

public class TicketListBinding extends TicketAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout layoutRoot;
    private final RecyclerView ticketList;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The title bar include sits under the root at slot 0 and its binding goes in slot 2;
        // slots 0 and 1 are the root layout and the list, three slots in all.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"},
                new int[]{2}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = null;
    }

    public TicketListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private TicketListBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 1
                , (TitleBarBinding) objs[2]
        );
        this.layoutRoot = (LinearLayout) objs[0];
        this.layoutRoot.setTag(null);
        this.ticketList = (RecyclerView) objs[1];
        this.ticketList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding first lets the title bar be refreshed in the same pass
        // as this layout.
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change sets a bit; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(TicketAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketAdapter adapter = this.adapter;
        // Mask 0x6 covers setAdapter and a full rebind. A null adapter is passed straight to
        // RecyclerView.setAdapter, which leaves the list with no adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ticketList.setAdapter(adapter);
        }
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }

}
