/*
 * Binds an enabled flag and a text string onto a swipe-menu row. enabled turns swiping on or off
 * on the SwipeMenuLayout, and text goes to the edit button. Each setter sets a dirty bit and
 * requests a rebind. executeBindings copies and clears the bits under the lock and applies only
 * the matching updates. Bit 0x4, set by invalidateAll, is the full-refresh bit.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class SwipeItemBinding2 extends SwipeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Two views are registered by id, at slots 2 and 3 of the four-slot bindings array.
        sViewsWithIds.put(R.id.passenger_content, 2);
        sViewsWithIds.put(R.id.msg_delete, 3);
    }

    public SwipeItemBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
    }

    private SwipeItemBinding2(DataBindingComponent bindingComponent, View view,@NonNull Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (SwipeMenuLayout) bindings[0]
                );

        // With every bit set, bindings count as pending until invalidateAll narrows the value to
        // 0x4.
        mDirtyFlags = -1L;
        this.editButton.setTag(null);
        this.swipeLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing together keeps any bit set during the update for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean enabled = this.enabled;
        String text = this.text;

        boolean androidDatabindingViewDataBindingSafeUnboxEnabled = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null enabled unboxes to false, which turns swiping off.
            androidDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
        }

        // Mask 0x6 means the text bit 0x2 or the refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.editButton, text);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means the enabled bit 0x1 or the refresh bit.
            this.swipeLayout.setSwipeEnable(androidDatabindingViewDataBindingSafeUnboxEnabled);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property id 251 for enabled; setText uses 167.
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
}
