/*
 * Binds a dialog layout to a CallCarGuideDialog so that tapping the dismiss text closes that
 * dialog. The constructor maps four views from the root. It hands the bottom frame and guide
 * layout to the base class, keeps the root and dismiss text itself, and ends with invalidateAll,
 * which schedules the first executeBindings pass. A long bitmask guarded by the instance lock
 * records what changed: 0x2 means a full rebind and 0x1 a new dialog. Taps arrive through a
 * PositionClickListener at position 1 and reach onPositionClick, which reads the current dialog at
 * tap time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.CallCarGuideDialog;

public class CallCarGuideDialogBinding extends CallCarGuideBinding implements PositionClickListener.PositionCallback {

    /**
     * No included layouts here; viewsWithIds puts the two views found by id into slots 2 and 3 of
     * the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final RelativeLayout rootLayout;
    private final TextView dismissText;
    private final View.OnClickListener dismissClickListener;
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom, 2);
        viewsWithIds.put(R.id.guide, 3);
    }

    public CallCarGuideDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the dismiss text, 2 the bottom frame and 3 the guide
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CallCarGuideDialogBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings finds views by their tags, so the tags are cleared once each view is held in
        // a field.
        this.rootLayout.setTag(null);
        this.dismissText = (TextView) bindings[1];
        this.dismissText.setTag(null);
        setRootTag(root);
        // Created once here, but set on the view only during a full rebind; the 1 is the id that
        // onPositionClick receives.
        this.dismissClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full rebind replaces any pending bits with 0x2,
                // the only bit executeBindings tests.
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
    public void setDialog(CallCarGuideDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is not among the bits executeBindings tests, so no view changes; the new
            // dialog is used on the next tap.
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
        // The flags are copied and cleared under the lock, so changes made while views are being
        // updated stay pending for the next pass.
        long dirtyFlags = 0;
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
        // The field is read once into a local so the null check and the dismiss call see the same
        // object; with no dialog set, the tap does nothing.
        com.cynevia.zhuanche.customer.dialog.CallCarGuideDialog mDialog = this.mDialog;
        boolean mDialogJavaLangObjectNull = false;



        mDialogJavaLangObjectNull = (mDialog != null);
        if ((mDialogJavaLangObjectNull)) {

            mDialog.dismiss();
        }
    }
}
