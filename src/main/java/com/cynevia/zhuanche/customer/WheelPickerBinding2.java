/*
 * Binds a date-picker dialog layout with three wheels and two text buttons that are wired to a
 * DatePickerDialog. setLoaded and setDialog set bits in a shared dirty-flag word and queue a
 * rebind. executeBindings hides the wheel held as wheelYear until loaded is true, and it attaches
 * the click listeners on a full rebind. Two PositionClickListener objects with ids 1 and 2 route
 * clicks to onPositionClick, which dismisses the dialog or confirms the selection.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class WheelPickerBinding2 extends WheelPickerBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 4 and 5 are the wheels with ids yearWV and monthWV, found by id; index 3 is the
        // tagged wheel held as wheelYear.
        sViewsWithIds.put(R.id.yearWV, 4);
        sViewsWithIds.put(R.id.monthWV, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 marks loaded, 0x2 the dialog and 0x4 a full rebind. Starting at -1 keeps work
     * pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public WheelPickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WheelPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynevia.zhuanche.customer.widget.wheel.WheelView) bindings[3]
            , (com.cynevia.zhuanche.customer.widget.wheel.WheelView) bindings[5]
            , (com.cynevia.zhuanche.customer.widget.wheel.WheelView) bindings[4]
            );
        this.wheelYear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        mCallback1 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        // Invalidate set to run executeBindings at least once.
        invalidateAll();
    }

    @Override
    public  void setLoaded(Boolean loaded){
        this.isLoaded = loaded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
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
            // Only the full-rebind bit is set, and both masks tested in executeBindings (0x4 and
            // 0x5) include it, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public  void setDialog(com.cynevia.zhuanche.customer.dialog.DatePickerDialog dialog){
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The dialog is read only when a click reaches onPositionClick, not in executeBindings.
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoaded = this.isLoaded;
        int isLoadedViewVISIBLEViewGONE = 0;
        // Loaded (0x1) or a full rebind (0x4) recomputes visibility. A null loaded value unboxes
        // to false, so wheelYear stays GONE until setLoaded(true) is called.
        if ((dirtyFlags & 0x5L) != 0) {
		if((dirtyFlags & 0x5L) != 0) {
                    if(safeUnbox(isLoaded)) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
		        isLoadedViewVISIBLEViewGONE = ((safeUnbox(isLoaded)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind because the callback fields are final.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.wheelYear.setVisibility(isLoadedViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(position) {
            case 2: {
                // The dialog is read into a local before the null check, so it cannot change
                // between the check and the call; with no dialog set, the click does nothing.
                com.cynevia.zhuanche.customer.dialog.DatePickerDialog dialog = this.dialog;
                if ((dialog) != (null)) {
                    dialog.confirmSelection();
                }
                break;
            }
            case 1: {
                // dismiss is all this case needs.
                com.cynevia.zhuanche.customer.dialog.DatePickerDialog dialog = this.dialog;
                if ((dialog) != (null)) {
                        dialog.dismiss();
                }
                break;
            }
        }
    }
}
