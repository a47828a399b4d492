/*
 * Concrete binding for one HS apply record row that maps six views with no includes and fills them
 * from four superclass fields: the record, apply time, state text and state icon. Each setter
 * stores its value, ORs its dirty bit (0x1, 0x2, 0x4, 0x8) under the lock, and requests a rebind
 * without a property-change notification. executeBindings snapshots and clears the bits, then
 * updates only the views whose mask matches; 0x10, set by invalidateAll, matches every mask.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of item_hs_record: the school name (1), the home address (2), the apply time (3), the
 * state text (4) and the state icon (5).
 */
public class HsRecordItemBinding extends ItemHsRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout container;
    private final TextView schoolText;
    private final TextView homeText;
    private final TextView timeText;
    private final TextView stateView;
    private final ImageView stateImage;

    private long mDirtyFlags = -1L;

    public HsRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six views: the root LinearLayout at index 0, and the texts and icon at 1 to 5, cast in
        // the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HsRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.schoolText = (TextView) bindings[1];
        this.schoolText.setTag(null);
        this.homeText = (TextView) bindings[2];
        this.homeText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.stateView = (TextView) bindings[4];
        this.stateView.setTag(null);
        this.stateImage = (ImageView) bindings[5];
        this.stateImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRecord(com.cynevia.zhuanche.customer.bean.HSApplyRecord record) {
        this.record = record;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setStateText(String stateText) {
        this.stateText = stateText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setStateIcon(android.graphics.drawable.Drawable stateIcon) {
        this.stateIcon = stateIcon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no child binding to consult, so only this binding's flags count.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 rather than ORing it still refreshes everything, since every mask in
            // executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every block below uses the same values for the
        // whole pass.
        com.cynevia.zhuanche.customer.bean.HSApplyRecord record = this.record;
        String applyTime = this.applyTime;
        String stateText = this.stateText;
        android.graphics.drawable.Drawable stateIcon = this.stateIcon;
        // 0x11 is a record change or a full rebind. A null record sets both texts to null rather
        // than skipping them. Example: calling setStateText alone leaves flags at 0x4, so only the
        // 0x14 block runs and the school and home texts keep their old values.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setText(this.schoolText, record == null ? null : record.getSchoolName());
            BindingAdapters.setText(this.homeText, record == null ? null : record.getHomeAddress());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setText(this.timeText, applyTime);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setText(this.stateView, stateText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null icon clears the image.
            this.stateImage.setImageDrawable(stateIcon);
        }
    }
}
