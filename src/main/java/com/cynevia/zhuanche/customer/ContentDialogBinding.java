/*
 * Binds the cost-rule dialog layout. Only the dialog reference is stored, and executeBindings has
 * no values to push, so a rebind attaches the two click listeners on a full refresh and otherwise
 * does nothing. A click on the title text arrives as position 1 and opens the charge rule through
 * the dialog, and a click on the icon arrives as position 2 and dismisses the dialog. The dialog
 * is read when the click happens, so a dialog set after binding still receives the clicks.
 */
package com.cynevia.zhuanche.customer;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.CostRuleDialog;

public class ContentDialogBinding extends CostRuleBinding implements PositionClickListener.PositionCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the content frame is found by resource id, in slot 3 of four; slots 0 to 2 come from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 dialog, 0x2 full refresh; the initial -1 is narrowed to 0x2 by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final ImageView iconImage;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener confirmClickListener;

    static {
        sViewsWithIds.put(R.id.content, 3);
    }

    public ContentDialogBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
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
            // Only this bit causes work in executeBindings; a rebind after setDialog, with just
            // 0x1 set, changes no views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setDialog(CostRuleDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private ContentDialogBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already used the binding tags to find these views, so each one has its
        // tag cleared.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        setRootTag(view);
        // listeners
        cancelClickListener = new PositionClickListener(this, 1);
        confirmClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a concurrent setter's bit survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(cancelClickListener);
            this.iconImage.setOnClickListener(confirmClickListener);
        }
    }

    @Override
    public final void onPositionClick(int positionIndex, View view) {
        switch (positionIndex) {
            case 1:
                CostRuleDialog dialog = this.dialog;
                boolean dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {
                    dialog.openChargeRule();
                }
                break;
            case 2:
                // dismiss is reached through the Dialog type; a null dialog skips it, as in case
                // 1.
                Dialog dialog1 = this.dialog;
                boolean dialog1NotNull = (dialog1) != (null);
                if (dialog1NotNull) {
                    dialog1.dismiss();
                }
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
