/*
 * Binds a gender-choice dialog layout. The constructor takes four views from the inflated layout,
 * wraps three of them in PositionClickListener instances carrying positions 1, 2 and 3, and
 * requests a first binding pass. executeBindings attaches those listeners on a full refresh. Each
 * click returns through onPositionClick, which maps the position onto the current dialog. The
 * dialog is read at click time, so setDialog works before or after binding without rewiring any
 * listener.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.GenderDialog;

public class ConfirmDialogBinding extends ConfirmDialogBindingBase implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final LinearLayout rootLayout;
    private final TextView option1View;
    private final View.OnClickListener option1Listener;
    private final TextView option0View;
    private final View.OnClickListener option0Listener;
    private final TextView dismissView;
    private final View.OnClickListener dismissListener;
    private long dirtyFlags;
    public ConfirmDialogBinding(android.databinding.DataBindingComponent component, View view) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, slots 1 and 2 are the
        // two option views and slot 3 is the dismiss view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to the full-refresh
        // bit 0x2.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.option1View = (TextView) bindings[1];
        this.option1View.setTag(null);
        this.option0View = (TextView) bindings[2];
        this.option0View.setTag(null);
        this.dismissView = (TextView) bindings[3];
        this.dismissView.setTag(null);
        setRootTag(view);
        // These position numbers must match the cases in onPositionClick: 1 picks gender 1, 2
        // picks gender 0 and 3 dismisses.
        this.option1Listener = new PositionClickListener(this, 1);
        this.dismissListener = new PositionClickListener(this, 3);
        this.option0Listener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and only this bit makes executeBindings attach the
            // click listeners.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setDialog(GenderDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x1 does not reattach listeners in executeBindings, because clicks read dialog
            // when they happen.
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // queues its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.option1View.setOnClickListener(this.option1Listener);
            this.option0View.setOnClickListener(this.option0Listener);
            this.dismissView.setOnClickListener(this.dismissListener);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {

        boolean dialogJavaLangObjectNull = false;

        switch(position) {
            case 1: {
                // A click before setDialog, or after dialog is set to null, does nothing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.selectGender(1);
                }
                break;
            }
            case 3: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.selectGender(0);
                }
                break;
            }
        }
    }

    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = null;
    }

}
