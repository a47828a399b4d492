/*
 * Binds the full city screen: five slots, the root, list, side bar, letter view and included title
 * bar. Each setter stores its value, sets a bit, notifies all properties and requests a rebind. A
 * pass clears the bits and installs a layout manager and the adapter when the adapter bit or
 * full-rebind bit is set. It adds the item decoration only when its own bit is set, and it always
 * rebinds the title bar.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.ui.callcar.CityListActivity;
import com.cynevia.zhuanche.customer.widget.SideBar;
import com.cynevia.zhuanche.customer.widget.SpaceItemDecoration;

/**
 * City screen binding: activity 0x1, adapter 0x2 (set on a vertical list), item decoration 0x4
 * (added to the list), full rebind 0x8.
 */
public class CityListBindingImpl extends CityListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 0 includes include_title_bar at slot 4.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{4},
                new int[]{R.layout.include_title_bar});
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CityListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CityListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list, side bar, title bar and letter view come from slots 1, 2, 4 and 3, so none of
        // them is null here.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (SideBar) bindings[2]
                , (TitleBarBinding) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.sideBar.setTag(null);
        this.letterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in the adapter mask but not in the decoration check, so a full rebind
            // reinstalls the adapter and leaves decorations as they are.
            dirtyFlags = 0x8L;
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
    public void setActivity(CityListActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setAdapter(CityListActivity.CityListAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(SpaceItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0xa is the adapter bit 0x2 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // A layout manager set earlier is kept; only a list with none gets a
            // LinearLayoutManager, which is vertical by default.
            if (this.recyclerView.getLayoutManager() == null) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
            }
            this.recyclerView.setAdapter(adapter);
        }
        // A null decoration is skipped; each pass with bit 0x4 set calls addItemDecoration again.
        if ((dirtyFlags & 0x4L) != 0 && itemDecoration != null) {
            this.recyclerView.addItemDecoration(itemDecoration);
        }
        executeBindingsOn(titleBar);
    }
}
