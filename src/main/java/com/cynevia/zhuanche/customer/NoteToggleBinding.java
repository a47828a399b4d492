/*
 * Binds a row with two flag layouts and a value text. setValue, setFirstFlag and setSecondFlag
 * store their value and set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings
 * applies each view only when its bit or 0x8 is set. Each flag unboxes null as false, so a flag
 * layout shows only when its flag is true.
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

public class NoteToggleBinding extends NoteToggleBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    // views
    @NonNull
    private final TextView mValueView;

    public NoteToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all located by binding tag, since there is no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoteToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.container.setTag(null);
        this.firstFlagLayout.setTag(null);
        this.secondFlagLayout.setTag(null);
        this.mValueView = (TextView) bindings[2];
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The masks 0xa, 0xc and 0x9 each combine it with one
                // value bit.
                mDirtyFlags = 0x8L;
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
    public void setFirstFlag(Boolean firstFlag) {
        this.mFirstFlag = firstFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSecondFlag(Boolean secondFlag) {
        this.mSecondFlag = secondFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.mValue = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.Boolean firstFlag = mFirstFlag;
        java.lang.Boolean secondFlag = mSecondFlag;
        // The 0 start value is only used under mask 0xc, where it is first overwritten.
        int secondFlagVisibility = 0;
        // Example: setFirstFlag(true) sets 0x2, and 0x2 & 0xa is non-zero, so firstFlagLayout
        // becomes VISIBLE. setFirstFlag(null) unboxes to false and gives GONE.
        long firstFlagDirty = dirtyFlags & 0xaL;
        int firstFlagVisibility;
        if (firstFlagDirty != 0) {
            boolean firstFlagValue = ViewDataBinding.safeUnbox(firstFlag);
            if (firstFlagDirty != 0) {
                dirtyFlags |= firstFlagValue ? 0x80L : 0x40L;
            }
            if (!firstFlagValue) {
                firstFlagVisibility = android.view.View.GONE;
            }
            else {
                firstFlagVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            firstFlagVisibility = 0;
        }
        long secondFlagDirty = dirtyFlags & 0xcL;
        if (secondFlagDirty != 0) {
            boolean secondFlagValue = ViewDataBinding.safeUnbox(secondFlag);
            if (secondFlagDirty != 0) {
                dirtyFlags |= secondFlagValue ? 0x20L : 0x10L;
            }
            // Same rule as the first flag, but under mask 0xc for secondFlagLayout.
            secondFlagVisibility = secondFlagValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstFlagLayout.setVisibility(firstFlagVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.secondFlagLayout.setVisibility(secondFlagVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // mValueView is updated from mValue when bit 0x1 or a full refresh is pending.
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.mValueView, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
