/*
 * Binds three string properties onto the three text views of a checkable row and delays view
 * updates until a rebind runs. Each setter stores a value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits under the object lock and
 * rewrites only the views whose bits are set. The constructor maps the layout's views once and
 * then calls invalidateAll, so the first pass writes every text view.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CheckableItemBinding extends CheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout container;

    private long mDirtyFlags;

    static {
        includes = null;
        // The checkbox is registered by id at slot 4 of the bindings array, so mapBindings can
        // place it there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemCheckBox, 4);
    }

    public CheckableItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has five slots: the root container at 0, the three text views at 1 to 3 and
        // the checkbox at 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View view,@NonNull Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatCheckBox) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );

        // With every bit set, hasPendingBindings reports true even before invalidateAll replaces
        // the value.
        mDirtyFlags = -1L;
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.rightText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);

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
            // Bit 0x8 is the full-refresh bit. It is part of every mask in executeBindings (0xc,
            // 0xa, 0x9), so a refresh rewrites all three texts.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // update sets its bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        String value = this.value;
        String subtitle = this.subtitle;

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setText(this.leftText, subtitle);
        }

        // Example: if only setTitle ran, dirtyFlags is 0x2, so only this check matches and only
        // centerText is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setText(this.centerText, value);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setText(this.rightText, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.value = title;
        synchronized(this) {
            // Bit 0x2 drives the centerText update; listeners are told about property id 169.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.title = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String value) {
        this.subtitle = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
}
