/*
 * Binds a pay-list popup. executeBindings writes the title into the header text and hands the
 * adapter to the recycler view, each only when its own dirty bit or the full-refresh bit is set. A
 * single click listener on the action text dismisses the popup window, which is read when the
 * click happens.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.BasePopupWindow;
import com.cynevia.zhuanche.customer.dialog.PayListDialog;

public class PayListBinding extends PayListBaseBinding implements PositionClickListener.PositionCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map and no includes, mapBindings finds all four views through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView actionText;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final RecyclerView recyclerView;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Bits tested here: 0x1 title, 0x2 adapter, 0x8 full refresh, which invalidateAll sets on its
     * own.
     */
    private long dirtyFlags = -1;

    public PayListBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set during binding triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        PayListDialog.PayAdapter adapter = this.adapter;

        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.titleText, title);
        }
        // 0xa covers the adapter bit 0x2 and the full-refresh bit 0x8, and the title check uses
        // 0x9 the same way.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // 0x8 is only set by invalidateAll, so the listener is attached once
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionText.setOnClickListener(clickListener);
        }
    }

    private PayListBinding(android.databinding.DataBindingComponent bindings, View root, Object[] bindingObjects) {
        // No views go up to the base constructor here; the recycler view is held by this class.
        super(bindings, root, 0
        );
        this.actionText = (TextView) bindingObjects[3];
        this.actionText.setTag(null);
        this.rootLayout = (LinearLayout) bindingObjects[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindingObjects[1];
        this.titleText.setTag(null);
        this.recyclerView = (RecyclerView) bindingObjects[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int positionIndex, View view) {
        // The position is ignored because position 1 is the only listener: any click dismisses the
        // popup window if one is set and does nothing otherwise.
        BasePopupWindow popupWindow = this.popupWindow;
        boolean popupWindowNotNull = (popupWindow) != (null);
        if (popupWindowNotNull) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
    }
}
