/*
 * Binds a dialog layout that switches between two panels according to a playing flag, and routes
 * three clicks to a RechargeResultDialog. setPlaying and setDialog store their value, set a dirty
 * bit and request a rebind. executeBindings later reads those bits, works out the visibilities and
 * writes them to the views. Three PositionClickListener objects carry ids 1 to 3 back into
 * onPositionClick, which calls the dialog; the close icon and one of the texts both lead to
 * onCancelClicked. The dirty-flag word is shared by the setters and executeBindings and is guarded
 * by synchronizing on the binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class LoadingDialogBinding extends GifDialogBinding  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 6 of the binding array is the view with id loadingGif, found by id rather than by
        // tag; it becomes the base class's GIF view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingGif, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass; afterwards 0x1 marks the
     * dialog, 0x2 the playing flag and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1;

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the binding array: indices 0 to 5 are tagged views and index 6 is the
        // GIF view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[6]
            );
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 3);
        mCallback17 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        mCallback15 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        // Invalidate set to run executeBindings at least once.
        invalidateAll();
    }

    @Override
    public  void setPlaying(Boolean playing){
        this.isPlaying = playing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told the property changed before the rebind is queued.
        notifyPropertyChanged(193);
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
            // Only the full-rebind bit is set, and every block in executeBindings tests a mask
            // that includes 0x4, so all views are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public  void setDialog(com.cynevia.zhuanche.customer.dialog.RechargeResultDialog dialog){
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        java.lang.Boolean isPlaying = this.isPlaying;
        int isPlayingViewGONEViewVISIBLE = 0;
        int isPlayingViewVISIBLEViewGONE = 0;
        // The playing bit 0x2 and the full-rebind bit 0x4 both mean the panel visibilities must be
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
		if((dirtyFlags & 0x6L) != 0) {
                    if(safeUnbox(isPlaying)) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
            }
		        // safeUnbox treats a null Boolean as false, so before setPlaying is called the
		        // panel at index 3 is VISIBLE and the one at index 2 is GONE; with playing true
		        // the two are swapped.
		        isPlayingViewGONEViewVISIBLE = ((safeUnbox(isPlaying)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		        isPlayingViewVISIBLEViewGONE = ((safeUnbox(isPlaying)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full rebind because the callbacks are final fields.
            this.ivClose.setOnClickListener(mCallback17);
            this.mboundView4.setOnClickListener(mCallback15);
            this.mboundView5.setOnClickListener(mCallback16);
        }
        // The two panels always get opposite values, VISIBLE and GONE, so exactly one of them is
        // shown at a time.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(isPlayingViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isPlayingViewGONEViewVISIBLE);

        }
    }
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(position) {
            case 3: {
                // Each case reads the dialog into a local before the null check, so it cannot
                // change between the check and the call; with no dialog set, the click does
                // nothing.
                com.cynevia.zhuanche.customer.dialog.RechargeResultDialog dialog = this.dialog;
                if ((dialog) != (null)) {
                    dialog.onConfirmClicked();
                }
                break;
            }
            case 2: {
                com.cynevia.zhuanche.customer.dialog.RechargeResultDialog dialog = this.dialog;
                if ((dialog) != (null)) {
                    dialog.onCancelClicked();
                }
                break;
            }
            case 1: {
                com.cynevia.zhuanche.customer.dialog.RechargeResultDialog dialog = this.dialog;
                if ((dialog) != (null)) {
                        dialog.onCancelClicked();
                }
                break;
            }
        }
    }
}
