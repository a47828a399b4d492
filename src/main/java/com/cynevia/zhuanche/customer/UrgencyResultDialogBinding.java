/*
 * Binds a result dialog layout so that tapping its dismiss text closes the UrgencyResultDialog set
 * through setDialog. Two views are mapped by tag alone, the root in slot 0 and the dismiss text in
 * slot 1, with no includes and no id lookups. invalidateAll sets bit 0x2, and only that bit makes
 * executeBindings attach the click listener; setDialog sets 0x1 and requests a rebind. The
 * listener, a PositionClickListener at position 1, calls onPositionClick, which reads the dialog
 * at tap time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.UrgencyResultDialog;

public class UrgencyResultDialogBinding extends UrgencyResultBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final LinearLayout rootLayout;
    private final TextView dismissText;
    private final View.OnClickListener dismissClickListener;
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public UrgencyResultDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private UrgencyResultDialogBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissText = (TextView) bindings[1];
        this.dismissText.setTag(null);
        setRootTag(root);
        // Created once; it is attached to the dismiss text only when a full rebind runs.
        this.dismissClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full rebind replaces any pending bits with 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDialog(UrgencyResultDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; the new dialog is used the next time the
            // text is tapped.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during the pass stay for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.dismissText.setOnClickListener(dismissClickListener);
        }
    }

    @Override
    public final void onPositionClick(int id, android.view.View view) {
        // Read once into a local so the null check and the dismiss call see the same dialog; with
        // none set, the tap does nothing.
        com.cynevia.zhuanche.customer.dialog.UrgencyResultDialog mDialog = this.mDialog;
        boolean mDialogJavaLangObjectNull = false;



        mDialogJavaLangObjectNull = (mDialog != null);
        if ((mDialogJavaLangObjectNull)) {

            mDialog.dismiss();
        }
    }
}
