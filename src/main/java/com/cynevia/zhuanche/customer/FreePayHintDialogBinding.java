/*
 * Binds a free-pay hint dialog layout to a FreePayHintDialog; the layout holds a close image, a
 * check box, a pay-info container and two text views. Four PositionClickListeners numbered 1 to 4
 * are attached on the full bind (dirty bit 0x4), and each calls back into onPositionClick, which
 * picks the dialog method by that number. setDialog stores the dialog and sets bit 0x1, but
 * executeBindings tests only 0x4. A dialog change therefore only alters which object later clicks
 * reach, because each click reads the field at that moment.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.FreePayHintDialog;

public class FreePayHintDialogBinding extends FreePayHintBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludedBindings = null;
    /**
     * Only the check box is located by id, into slot 5 of the six-slot array; the constructor
     * reads slots 0 to 4 for the other views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.free_check_box, 5);
    }

    public FreePayHintDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedBindings, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-bind bit and the only one executeBindings acts on; assigning it
            // replaces any pending dialog bit.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setDialog(FreePayHintDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 266 tells observers of this binding that the dialog changed.
        notifyPropertyChanged(266);
        super.requestRebind();
    }


    /**
     * All ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final LinearLayout payInfoLayout;
    private final TextView titleView;
    private final TextView subtitleView;


    private FreePayHintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close image (slot 1) and check box (slot 5) are handed to the base class, which owns
        // those fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CheckBox) bindings[5]
        );
        this.closeView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payInfoLayout = (LinearLayout) bindings[2];
        this.payInfoLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new PositionClickListener(this, 4);
        mCallback21 = new PositionClickListener(this, 2);
        mCallback22 = new PositionClickListener(this, 3);
        mCallback20 = new PositionClickListener(this, 1);
        
        // Schedules the first full bind, which is the only point where the four click listeners
        // are attached.
        invalidateAll();
    }
    

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so bits set during this pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only on a full bind; a pass triggered by setDialog alone, with bit 0x1, changes no
        // views.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.closeView.setOnClickListener(mCallback20);
                    this.payInfoLayout.setOnClickListener(mCallback21);
                    this.titleView.setOnClickListener(mCallback22);
                    this.subtitleView.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int vId, android.view.View callbackArg_0) {
            // The position picks the dialog method: 1 onClose, 2 toggleNoMoreHint, 3 onCancelClick,
            // 4 onConfirmClick. Each case does nothing while the dialog is null.
            switch(vId) {
                case 1:
                {
                    // Each case reads the dialog field fresh, so the dialog most recently passed
                    // to setDialog handles the click.
                    com.cynevia.zhuanche.customer.dialog.FreePayHintDialog dialog = this.dialog;
                    boolean dialogJavaLangObjectNull = false;



                    dialogJavaLangObjectNull = (dialog) != (null);
                    if (dialogJavaLangObjectNull) {
                        dialog.onClose();
                    }
                    break;
                }
                case 4:
                {
                    com.cynevia.zhuanche.customer.dialog.FreePayHintDialog dialog = this.dialog;
                    boolean dialogJavaLangObjectNull = false;



                    dialogJavaLangObjectNull = (dialog) != (null);
                    if (dialogJavaLangObjectNull) {
                        dialog.onConfirmClick();
                    }
                    break;
                }
                case 2:
                {
                    com.cynevia.zhuanche.customer.dialog.FreePayHintDialog dialog = this.dialog;
                    boolean dialogJavaLangObjectNull = false;



                    dialogJavaLangObjectNull = (dialog) != (null);
                    if (dialogJavaLangObjectNull) {
                        dialog.toggleNoMoreHint();
                    }
                    break;
                }
                case 3:
                {
                    com.cynevia.zhuanche.customer.dialog.FreePayHintDialog dialog = this.dialog;
                    boolean dialogJavaLangObjectNull = false;



                    dialogJavaLangObjectNull = (dialog) != (null);
                    if (dialogJavaLangObjectNull) {
                        dialog.onCancelClick();
                    }
                    break;
                }
            }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback20;
}
