/*
 * Forwards the two buttons of a confirmation dialog layout to an ExchangeConfirmDialog. Listener 1
 * goes on the cancel view and calls onCancelClick; listener 2 goes on the confirm view and calls
 * onConfirmClick, both dispatched through onPositionClick. setDialog marks bit 0x1 and
 * invalidateAll sets 0x2. executeBindings attaches listeners only when 0x2 is present, since the
 * dialog field is read at click time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.ExchangeConfirmDialog;

public class ExchangeConfirmDialogBinding2 extends ExchangeConfirmDialogBinding implements PositionClickListener.PositionCallback {

    private final View.OnClickListener onClickTwo;
    private final View.OnClickListener onClickOne;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView cancelView;
    private final TextView confirmView;
    private long mDirtyFlags = -1L;

    public ExchangeConfirmDialogBinding2(DataBindingComponent component, View view) {
        // Three slots: the root LinearLayout at 0, the cancel TextView at 1 and the confirm
        // TextView at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ExchangeConfirmDialogBinding2(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.cancelView = (TextView) objs[1];
        this.cancelView.setTag(null);
        this.confirmView = (TextView) objs[2];
        this.confirmView.setTag(null);
        setRootTag(view);
        // listeners
        this.onClickTwo = new PositionClickListener(this, 2);
        this.onClickOne = new PositionClickListener(this, 1);
        // Must stay after the listener fields are set, because the rebind it requests attaches
        // them.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so an earlier 0x1 is dropped; executeBindings never
            // tests that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setDialog(ExchangeConfirmDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a later setDialog leaves only 0x1, and 0x1 & 0x2 is 0, so the listeners already
        // attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelView.setOnClickListener(this.onClickOne);
            this.confirmView.setOnClickListener(this.onClickTwo);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads the dialog field afresh, so a click reaches the most recently set dialog
        // and does nothing while it is null.
        switch (sourceId) {
            case 1: {
                // dialog
                ExchangeConfirmDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onCancelClick();
                }
                break;
            }
            case 2: {
                // dialog
                ExchangeConfirmDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }

}
