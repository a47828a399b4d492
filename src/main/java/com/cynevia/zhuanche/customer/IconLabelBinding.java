/*
 * Binds an icon-and-label layout to three values: a label string, an icon drawable and an int
 * style; the base class holds a button view. setLabel, setIcon and setStyle each store their
 * value, set their own dirty bit (0x1, 0x2, 0x4) and request a rebind, while invalidateAll sets
 * 0x8, which every mask in executeBindings includes. executeBindings applies only the parts whose
 * bits are set, hiding the icon view when the icon is null.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IconLabelBinding extends SingleBtnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedBindings = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button is located by id into slot 3 of the four-slot array and handed to the base
        // class; slots 0 to 2 are the root, icon and label.
        sViewsWithIds.put(R.id.btn, 3);
    }

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedBindings, sViewsWithIds));
    }

    @Override
    public void setStyle(int style) {
        this.style = style;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Property id 254 tells observers the style changed; the label and icon setters report 51
        // and 121 the same way.
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full-bind bit; assignment replaces any pending property bits because 0x8 is part of
            // every mask anyway.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    /**
     * Bits: 0x1 label, 0x2 icon, 0x4 style, 0x8 full bind; all ones until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView labelView;


    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the label, icon and style are all applied once even if
        // no setter is called.
        invalidateAll();
    }
    

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.label;
        android.graphics.drawable.Drawable icon = this.icon;
        int iconVisibilityGoneAndroidGraphicsDrawableDrawableNull = 0;
        int style = this.style;

        // Mask 0xa is the icon bit 0x2 or the full bit 0x8. For example, setIcon(null) sets 0x2
        // and the visibility becomes GONE, while a non-null drawable gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            if(icon == null) {
                iconVisibilityGoneAndroidGraphicsDrawableDrawableNull  = android.view.View.GONE;
            } else {
                iconVisibilityGoneAndroidGraphicsDrawableDrawableNull  = android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(iconVisibilityGoneAndroidGraphicsDrawableDrawableNull  == android.view.View.GONE) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    // The drawable is passed through even when it is null, together with the
                    // visibility computed above.
                    com.cynevia.zhuanche.customer.BindingAdapters.setImageDrawable(this.iconView, icon);
                    this.iconView.setVisibility(iconVisibilityGoneAndroidGraphicsDrawableDrawableNull);
        }
        // Mask 0x9 is the label bit 0x1 or the full bit; after only setLabel, this block runs and
        // the icon and style blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setText(this.labelView, label);
        }
        // Mask 0xc is the style bit 0x4 or the full bit; the style int goes unchanged to
        // BindingAdapters.setTextStyle on the label view.
        if ((dirtyFlags & 0xcL) != 0) {
                    com.cynevia.zhuanche.customer.BindingAdapters.setTextStyle(this.labelView, style);
        }
    }
}
