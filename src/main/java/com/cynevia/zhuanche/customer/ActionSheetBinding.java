/*
 * Binds a three-row layout so that tapping the first two rows selects index 0 or 1 on the bound
 * popup, and tapping the third dismisses it. The constructor takes the root and three text views
 * from the mapped view array, creates one PositionClickListener per row with ids 1 to 3, and then
 * marks the binding dirty. executeBindings later attaches those listeners. Each click comes back
 * through onPositionClick, which routes by id. The popup field is read at click time, so it can be
 * set or replaced after binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.StubPopupWindow;

public class ActionSheetBinding extends DialogBaseBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    private final LinearLayout rootLayout;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x2,
     * the only bit this binding tests.
     */
    private long mDirtyFlags = -1L;

    public ActionSheetBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Maps 4 slots (indices 0 to 3) from the root with no includes and no id-only views; the
        // indices match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActionSheetBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Each listener's id selects a case in onPositionClick: 1 selects item 0, 2 selects item
        // 1, and 3 dismisses the popup.
        this.mCallback15 = new PositionClickListener(this, 3);
        this.mCallback13 = new PositionClickListener(this, 1);
        this.mCallback14 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation leaves exactly the listener bit
                // 0x2 set before the rebind request.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated stays recorded for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
            this.mboundView3.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // The popup is read into a local once, so each branch's null check and call use the same
        // reference; with no popup a click does nothing.
        StubPopupWindow popup = this.popup;
        switch (sourceId) {
            case 1:
            {
                if (popup != null) {
                    popup.select(0);
                }
                break;
            }
            case 2:
            {
                if (popup != null) {
                    popup.select(1);
                }
                break;
            }
            case 3:
            {
                if (popup != null) {
                    popup.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound here, so a field change never causes a rebind.
        return false;
    }
}
