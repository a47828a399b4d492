/*
 * Binds a card of three text views: the left one shows the title, and clicks on the center and
 * right ones go to the view model. Each click listener is a PositionClickListener that calls back
 * into onPositionClick with a fixed id, 1 or 2, which picks close or agree. One dirty-flag word
 * records what changed until executeBindings applies it and clears it, and access to it is guarded
 * by synchronizing on the binding.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class CardBinding extends CardBindingBase  implements com.cynevia.zhuanche.customer.PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs; bit 0x40 marks a full rebind.
     */
    private long mDirtyFlags = -1;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-entry array: index 0 is the root card and indices 1 to 3 are the
        // left, center and right text views given to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.tvLeft.setTag(null);
        this.tvCenter.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 1);
        mCallback7 = new com.cynevia.zhuanche.customer.PositionClickListener(this, 2);
        // Invalidate set to run executeBindings at least once.
        invalidateAll();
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
            // Assigns rather than ORs the full-rebind bit 0x40, which executeBindings reads to
            // attach the click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter running during the apply
            // step marks a fresh change that the next pass picks up.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // 0x60 combines bit 0x20 with the full-rebind bit 0x40, so the title is written on the
        // first pass and whenever bit 0x20 is set.
        if ((dirtyFlags & 0x60L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.tvLeft, title);

        }
        // Listeners are attached only on a full rebind because the callback fields are final and
        // never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tvCenter.setOnClickListener(mCallback6);
            this.tvRight.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(position) {
            case 2: {
                // The view model is read into a local once, so it cannot change between the null
                // check and the call; with no view model the click does nothing.
                ViewModelState viewModel = mViewModel;
                if ((viewModel) != (null)) {
                        viewModel.agree();
                }
                break;
            }
            case 1: {
                ViewModelState viewModel = mViewModel;
                if ((viewModel) != (null)) {
                        viewModel.close();
                }
                break;
            }
        }
    }
}
