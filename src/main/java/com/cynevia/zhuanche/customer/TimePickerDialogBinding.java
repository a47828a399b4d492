/*
 * Binds a time picker dialog layout made of two wheel views and confirm/cancel text views. The
 * constructor creates PositionClickListener instances carrying positions 2 (confirm) and 1
 * (cancel), and executeBindings attaches them on a full refresh. onPositionClick forwards each
 * click to the dialog set through setDialog, which is read at click time.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynevia.zhuanche.customer.dialog.TimePickerDialog;

public class TimePickerDialogBinding extends TimePickerBindingBase implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final LinearLayout rootLayout;
    private final View.OnClickListener confirmListener;
    private final TextView cancelView;
    private final View.OnClickListener cancelListener;
    private long dirtyFlags;
    public TimePickerDialogBinding(android.databinding.DataBindingComponent component, View view) {
        // There are five slots: 0 is the root, 1 the cancel view, 2 the confirm view, 3 the date
        // wheel and 4 the minute wheel, with the wheels located through the id table below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private TimePickerDialogBinding(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (TextView) bindings[2]
                , (com.cynevia.zhuanche.customer.widget.wheel.WheelView) bindings[3]
                , (com.cynevia.zhuanche.customer.widget.wheel.WheelView) bindings[4]
        );
        this.dirtyFlags = -1;
        // The base constructor assigns confirmView from slot 2, so only its tag is cleared here.
        this.confirmView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelView = (TextView) bindings[1];
        this.cancelView.setTag(null);
        setRootTag(view);
        // These positions must match onPositionClick: 2 confirms and 1 dismisses.
        this.confirmListener = new PositionClickListener(this, 2);
        this.cancelListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit 0x2 attaches listeners; the 0x1 bit set by setDialog does
            // not.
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
    public void setDialog(TimePickerDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmView.setOnClickListener(this.confirmListener);
            this.cancelView.setOnClickListener(this.cancelListener);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {

        boolean dialogJavaLangObjectNull = false;

        switch(position) {
            case 1: {
                // A click with no dialog set does nothing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.confirm();
                }
                break;
            }
        }
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // executeBindings never touches the wheels; they are only exposed through the base class.
        sViewsWithIds.put(R.id.dateWV, 3);
        sViewsWithIds.put(R.id.minuteWV, 4);
    }

}
