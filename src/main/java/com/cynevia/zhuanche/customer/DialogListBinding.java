/*
 * Binds a layout with a root LinearLayout, a TextView and a RecyclerView, and wires the TextView
 * so that a click dismisses the dialog passed to setDialog. The constructor maps the three views
 * and creates a position-1 click listener. It then calls invalidateAll, which sets the full-rebind
 * bit 0x2 and asks for a rebind. executeBindings takes the dirty bits under the lock and attaches
 * the listener only when that bit is set. The dialog is read when a click arrives, not during
 * binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class DialogListBinding extends DialogChooseAccountBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final android.util.SparseIntArray VIEW_VALUES;
    static {
        
        VIEW_VALUES = new android.util.SparseIntArray();
        // The list view has an id but no bound expression, so it takes slot 2 of the three slots
        // mapBindings fills, and the constructor hands it to the superclass.
        VIEW_VALUES.put(com.cynevia.zhuanche.customer.R.id.list, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     * hasPendingBindings reports true while any bit remains.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mClickListener;

    public DialogListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_VALUES));
    }
    private DialogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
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
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setDialog(com.cynevia.zhuanche.customer.dialog.ChooseAccountDialog Dialog) {
        this.u = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed. executeBindings acts only on 0x2, because the
            // click handler reads the dialog again on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        com.cynevia.zhuanche.customer.dialog.ChooseAccountDialog dialog = this.u;


        // With no dialog set, a click on the TextView does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.dismiss();
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
