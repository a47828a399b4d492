/*
 * Binds a card-style dialog layout to a RefundMoneyDialog: a cancel view and a confirm view each
 * get a numbered PositionClickListener, and onPositionClick maps number 1 to onCancelClicked and 2
 * to onConfirmClicked. The view registered under R.id.line is handed to the DialogViewBinding
 * superclass rather than kept here. Bit 0x4 marks a new dialog and 0x8 a full rebind, and only 0x8
 * makes executeBindings attach the listeners.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.RefundMoneyDialog;

public class CardDialogBinding extends DialogViewBinding implements PositionClickListener.PositionCallback {

    private final View.OnClickListener onClickOne;
    private final View.OnClickListener onClickTwo;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    private final TextView cancelView;
    private final TextView confirmView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id R.id.line at slot 3 of the array mapBindings fills, which the
        // private constructor passes to the superclass; slots 0 to 2 are the tagged card, cancel
        // and confirm views.
        sViewsWithIds.put(R.id.line, 3);
    }

    public CardDialogBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private CardDialogBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0
                , (View) objs[3]
        );
        this.cardView = (CardView) objs[0];
        this.cardView.setTag(null);
        this.cancelView = (TextView) objs[1];
        this.cancelView.setTag(null);
        this.confirmView = (TextView) objs[2];
        this.confirmView.setTag(null);
        setRootTag(view);
        // listeners
        this.onClickOne = new PositionClickListener(this, 1);
        this.onClickTwo = new PositionClickListener(this, 2);
        // Called last, so the flags become 0x8 only after both listeners exist.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setDialog(RefundMoneyDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // The dialog is read at click time, so this bit needs no view work; executeBindings
            // tests 0x8 only and leaves the listeners as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter racing with this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelView.setOnClickListener(this.onClickOne);
            this.confirmView.setOnClickListener(this.onClickTwo);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // A null dialog, or a number other than 1 or 2, makes the click do nothing.
            case 1: {
                // dialog
                RefundMoneyDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onCancelClicked();
                }
                break;
            }
            case 2: {
                // dialog
                RefundMoneyDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onConfirmClicked();
                }
                break;
            }
        }
    }

}
