/*
 * Concrete binding that writes three strings into a row: name and value go into its own views, and
 * code goes into labelView, which is inherited from the parent. Each setter stores the value, sets
 * one dirty bit and requests a rebind. Then executeBindings snapshots and clears the bits under
 * the lock and redraws only what changed, with 0x8 forcing all three.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one payment row: the channel label (code, in labelView), the amount (value) and the
 * advance-payment note (name), which stays hidden while it has no text.
 */
public class ItemPaymentInfoBinding extends SingleTextBinding3 {

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView valueText;
    private final TextView nameText;
    // dirty bits: 0x1 name, 0x2 code, 0x4 value, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemPaymentInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 is the parent's labelView, 2 is nameText and 3 is
        // valueText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemPaymentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setName(String Name) {
        // The parent's mName field is written before the flag is raised, so the next
        // executeBindings reads the new value.
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    @Override
    public void setCode(String Code) {
        this.mCode = Code;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }

    @Override
    public void setValue(String Value) {
        this.mValue = Value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared together, so a setter called during this pass lands
            // in the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mName);
            // Visibility depends on null only: setName(null) gives GONE, while any non-null name,
            // including an empty one, leaves the view VISIBLE.
            this.nameText.setVisibility(mName == null ? View.GONE : View.VISIBLE);
        }
        // The mask 0xa is code's bit 0x2 plus the full rebind 0x8. After setCode alone the flags
        // are 0x2, so only the label is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, mCode);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, mValue);
        }
    }
}
