/*
 * Binds an email input dialog layout to its EmailInputDialog. setDialog stores the dialog, marks
 * bit 0x4 and requests a rebind. executeBindings then attaches a shared InputTextWatcher that
 * forwards text changes to that dialog. On a full refresh (bit 0x8) it also attaches click
 * listeners to the title and message views. Clicks reach onPositionClick with the id passed to
 * each PositionClickListener: 1 dismisses the dialog and 2 calls its onConfirm.
 */
package com.cynevia.zhuanche.customer;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.EmailInputDialog;

public class DialogInputBinding extends DialogBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            // The view with id line goes into slot 4 of the 5-slot array and is handed to the
            // parent constructor as a plain View.
            sViewsWithIds.put(R.id.line, 4);
        }
    /**
     * Kept across passes, so setting a new dialog only changes the target of the same watcher.
     */
    private InputTextWatcher textWatcher;
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.support.v7.widget.CardView rootCard;
    private final android.widget.TextView titleView;
    private final android.widget.TextView messageView;
    // listeners
    private final android.view.View.OnClickListener dismissListener;
    private final android.view.View.OnClickListener confirmListener;

    public DialogInputBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8. That bit also falls inside the 0xc mask, so a
                // full refresh rebinds the watcher too.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setDialog(EmailInputDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    private DialogInputBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.inputField.setTag(null);
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.dismissListener = new PositionClickListener(this, 1);
        this.confirmListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputTextWatcher inputFieldTextWatcher = null;
        EmailInputDialog dialog = this.dialog;
        // Mask 0xc matches the dialog bit 0x4 or the full refresh 0x8. With no dialog the watcher
        // is left untouched, and null is passed to bindTextWatcher below.
        if ((dirtyFlags & 0xcL) != 0L && dialog != null) {
            // the watcher is created once and reused
            InputTextWatcher watcher = textWatcher;
            if (watcher == null) {
                watcher = new InputTextWatcher();
                textWatcher = watcher;
            }
            inputFieldTextWatcher = watcher.setDialog(dialog);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            EditTextHelper.bindTextWatcher(this.inputField, inputFieldTextWatcher);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Clicking the title dismisses the dialog and clicking the message confirms it,
            // through ids 1 and 2.
            this.titleView.setOnClickListener(dismissListener);
            this.messageView.setOnClickListener(confirmListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
                case 1: {
                // Held as android.app.Dialog, which compiles only because EmailInputDialog is one.
                // Either case does nothing while no dialog is set.
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            break;
                case 2: {
                EmailInputDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.onConfirm();
                }
            }
            break;
        }
    }

    @Override
    public void setEnabled(Boolean Editable) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class InputTextWatcher implements EditTextHelper.TextChangeListener{
        private EmailInputDialog dialog;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards the change arguments unchanged to the dialog last given to setDialog.
            dialog.onTextChanged(s, start, before, count);
        }

        public InputTextWatcher setDialog(EmailInputDialog dialog) {
            this.dialog = dialog;
            // Returns this only for a non-null dialog, so with no dialog the caller gets null to
            // bind.
            return dialog == null ? null : this;
        }
    }
}
