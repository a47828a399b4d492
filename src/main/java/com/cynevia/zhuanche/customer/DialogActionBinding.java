/*
 * Binds a dialog panel with three clickable texts and a panel whose visibility follows an enabled
 * flag. Each clickable view gets a PositionClickListener numbered 1 to 3, which calls back into
 * onPositionClick; that method forwards to whatever NotEnoughDialog is held at click time. Setters
 * mark dirty bits and request a rebind. executeBindings attaches the listeners on a full pass and
 * sets the panel visibility when enabled changes.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cynevia.zhuanche.customer.dialog.NotEnoughDialog;

public class DialogActionBinding extends NotEnoughBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootLayout;
    private final LinearLayout mLayoutPanel;
    private final android.widget.TextView mTextView;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * sourceId is the number given to the listener in the constructor: 1 is mTextView, 2 is
     * mTextCancel and 3 is mTextConfirm, as wired in executeBindings. Each case tests and calls
     * through its own copy of mDialog taken at entry. With no dialog set, a click does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // localize variables for thread safety
        // dialog
        NotEnoughDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        NotEnoughDialog dialog22 = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull2 = false;
        // dialog
        NotEnoughDialog dialog3 = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull3 = false;



        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.onAlternateClick();
                }
                break;
            }
            case 2: {
                // dialog2 != null
                dialogJavaLangObjectNull2 = (dialog22) != (null);
                if (dialogJavaLangObjectNull2) {

                    dialog22.onCancelClick();
                }
                break;
            }
            case 3: {
                // dialog3 != null
                dialogJavaLangObjectNull3 = (dialog3) != (null);
                if (dialogJavaLangObjectNull3) {

                    dialog3.onConfirmClick();
                }
                break;
            }
        }
    }

    public DialogActionBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root, 1 the panel, 2 the plain text view, and 3 and 4 the
        // two texts handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mTextCancel.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLayoutPanel = (LinearLayout) bindings[1];
        this.mLayoutPanel.setTag(null);
        this.mTextView = (android.widget.TextView) bindings[2];
        this.mTextView.setTag(null);
        this.mTextConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets 0x4, so the listener wiring under mask 0x4 runs only after an
                // invalidation. The panel block runs too, because 0x5 contains 0x4.
                mDirtyFlags = 0x4L;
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

    /**
     * Bit 0x1 lies in mask 0x5. For example, setEnabled(null) safe-unboxes to false, giving 8
     * (GONE) for mLayoutPanel, while true gives 0 (VISIBLE).
     */
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask of executeBindings. The dialog is read when a click happens, so
     * setting it only makes a pass pending.
     */
    @Override
    public void setDialog(NotEnoughDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any bit set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.mEnabled;
        int layoutPanelEnabledViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // read android.databinding.ViewDataBinding.safeUnbox(enabled)
                androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE
                layoutPanelEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEnabled) ? (0) : (8));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            mTextCancel.setOnClickListener(mCallback2);
            this.mTextView.setOnClickListener(mCallback1);
            mTextConfirm.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mLayoutPanel.setVisibility(layoutPanelEnabledViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is nothing to react to here.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
        flag 3 (0x8L): android.databinding.ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): android.databinding.ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
