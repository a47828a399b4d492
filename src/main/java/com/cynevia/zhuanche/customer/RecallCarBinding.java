/*
 * Wires the recall dialog's two buttons: the constructor finds the root and two text views by
 * their binding tags, makes one PositionClickListener per button, and the first executeBindings
 * pass attaches them. Clicks come back through onPositionClick, which looks up the current dialog
 * at that moment and calls its cancel or confirm method by the listener's position number.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.RecallCarDialog;

/**
 * Binds the recall dialog: the cancel text (slot 1) and the confirm text (slot 2) send their clicks
 * to the dialog. Bits: 0x1 dialog, 0x2 full rebind.
 */
public class RecallCarBinding extends BaseDialogButtonsBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView cancelText;
    private final TextView confirmText;
    // listeners
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener confirmListener;
    private long mDirtyFlags = -1;

    public RecallCarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the layout's binding tags: 0 root, 1 cancel
        // text, 2 confirm text; no views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecallCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag drops the marker mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.cancelText = (TextView) bindings[1];
        this.cancelText.setTag(null);
        this.confirmText = (TextView) bindings[2];
        this.confirmText.setTag(null);
        setRootTag(root);
        this.cancelListener = new PositionClickListener(this, 1);
        this.confirmListener = new PositionClickListener(this, 2);
        // Replaces the initial -1 with the full-rebind bit so the first pass attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDialog(RecallCarDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // The dialog is read at click time, so no view update depends on this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners, so they are set after construction or
        // invalidateAll and not again on each setDialog.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelText.setOnClickListener(cancelListener);
            this.confirmText.setOnClickListener(confirmListener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        RecallCarDialog dialog = this.dialog;
        // Clicks that arrive before setDialog, or after the dialog is set to null, are dropped.
        if (dialog == null) {
            return;
        }
        // Ids 1 and 2 are the positions given to the two PositionClickListeners in the
        // constructor; any other id does nothing.
        switch (sourceId) {
            case 1:
                // onCancelClick is the dialog's cancel action
                dialog.onCancelClick();
                break;
            case 2:
                dialog.onConfirmClick();
                break;
        }
    }
}
