/*
 * Shows a name and a value string in two text views, with no included layouts and no id-only
 * views. setName and setValue each store their string, set one bit and request a rebind.
 * executeBindings then rewrites only the text view whose own bit, or the full-refresh bit 0x4, is
 * set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class InfoBinding extends InfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout infoLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView valueText;

    public InfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.infoLayout = (android.widget.LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it appears in both masks of executeBindings.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setName(String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setValue(String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock lets a setter that runs mid-update mark new bits
            // for the next pass rather than lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String name = this.name;
        java.lang.String value = this.value;
        // Example: after only setName the flags are 0x1. Then 0x1 & 0x5 is 1, so nameText is
        // written, while 0x1 & 0x6 is 0, so valueText is left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setText(this.valueText, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
