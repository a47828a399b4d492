/*
 * Binds a dialog layout to four variables: message, title, a cancelable flag and a CommonDialog.
 * Two clicks are routed back to that dialog. Each setter stores its value, sets its own bit in
 * mDirtyFlags (0x1 message, 0x2 title, 0x4 cancelable, 0x8 dialog) and requests a rebind.
 * executeBindings then updates only the views whose mask contains a dirty bit or the full-rebind
 * bit 0x10. The two click listeners are built once in the constructor with ids that
 * onPositionClick switches on, and they are attached only on a full rebind. onPositionClick reads
 * the dialog field when it runs, so a dialog set after binding is still reached.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.CommonDialog;

public class CommonDialogBinding2 extends CommonDialogBinding implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.content has no binding expression, so it is found by id and placed in slot 4.
        // mapBindings fills five slots, 0 to 4.
        sViewsWithIds.put(R.id.content, 4);
    }
    // one bit per variable, 0x10 marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener cancelListener;
    private final android.view.View.OnClickListener confirmListener;

    public CommonDialogBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 4, 1, 2 and 3 go to the parent's view fields in the order its constructor takes them.
     * Slot 0 is the root layout kept in this class.
     */
    private CommonDialogBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        this.confirmListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        this.cancelListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own passes every mask in executeBindings (0x11, 0x12, 0x14, 0x10),
                // so a full rebind also attaches the click listeners.
                mDirtyFlags = 0x10L;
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
    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setDialogTitle(String DialogTitle) {
        this.dialogTitle = DialogTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setCancelable(Boolean Cancelable) {
        this.cancelable = Cancelable;
        synchronized(this) {
            // Only the cancelable bit feeds the 0x14 branch, so changing it updates the visibility
            // of the button and divider without touching the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setDialog(CommonDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x8 matches no mask in executeBindings. The dialog is read only when
            // onPositionClick runs.
            mDirtyFlags |= 0x8L;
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
        synchronized(this) {
            // Snapshot and clear under the lock, as in the other bindings, so that no concurrent
            // setter's bit is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;
        java.lang.String title = this.dialogTitle;
        java.lang.Boolean cancelable = this.cancelable;
        int cancelableViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null Boolean into false, so an unset cancelable makes both views
        // View.GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            // read safeUnbox(cancelable)
            boolean androidDatabindingViewDataBindingSafeUnboxCancelable = ViewDataBinding.safeUnbox(cancelable);
                    // read cancelable ? View.VISIBLE : View.GONE
            cancelableViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxCancelable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if ((dirtyFlags & 0x14L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxCancelable) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.confirmButton, message);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only under the full-rebind bit, which the constructor's
            // invalidateAll sets once.
            this.confirmButton.setOnClickListener(cancelListener);
            this.messageText.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setCancelable(true) leaves flags at 0x4. 0x4 & 0x14 is nonzero, so both
            // views become VISIBLE, while the 0x11 and 0x12 text branches are skipped.
            this.confirmButton.setVisibility(cancelableViewVISIBLEViewGONE);
            this.divider.setVisibility(cancelableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.messageText, title);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // sourceId 1 is the id given to cancelListener.
            case 1: {
                // dialog
                CommonDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                // A click that arrives before setDialog finds null and does nothing.
                if (dialogJavaLangObjectNull) {

                    dialog.onCancel();
                }
                break;
            }
            // sourceId 2 comes from confirmListener. Any other id matches no case and has no
            // effect.
            case 2: {
                // dialog
                CommonDialog dialog = this.dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {

                    dialog.onConfirm();
                }
                break;
            }
        }
    }
}
