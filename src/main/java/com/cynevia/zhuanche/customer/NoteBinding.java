/*
 * Binds an icon drawable, a title and a subtitle into one layout. Each setter stores its value,
 * sets its own bit in mDirtyFlags (subtitle 0x1, icon 0x2, title 0x4) and requests a rebind.
 * executeBindings then pushes only the changed values through BindingAdapters. Bit 0x8 stands for
 * a full refresh and is part of every mask. No local field is observed, so onFieldChange never
 * reports a change.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

public class NoteBinding extends ItemAccountChooseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view in slot 4 is found only by id. The superclass receives it, but unlike the three
     * bound views its tag is not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.note, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public NoteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, three bound views and the id-only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, so the next executeBindings reapplies the icon,
                // title and subtitle together.
                mDirtyFlags = 0x8l;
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
    public void setSubtitleText(String SubtitleText) {
        this.subtitle = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(Drawable IconDrawable) {
        this.iconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setTitleText(String TitleText) {
        this.title = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means values set during the update mark new bits
            // and are applied on the next pass.
            mDirtyFlags = 0;
        }

        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        java.lang.String title = this.title;
        // Example: setIconDrawable alone leaves the flags at 0x2. Then 0x2 & 0xa is nonzero, so
        // only the icon is reapplied, while 0x2 & 0x9 and 0x2 & 0xc are zero.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setText(this.subtitleView, subtitle);
        }
        // 0xc is the title bit plus the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setText(this.titleView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
