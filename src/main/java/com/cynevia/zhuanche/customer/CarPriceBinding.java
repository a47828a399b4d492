/*
 * Concrete binding of one car type row: five setters each store a value, set one dirty bit (0x1
 * enabled, 0x2 name, 0x4 loading, 0x8 phone, 0x10 content) and request a rebind. executeBindings
 * updates only the views tied to the set bits or to the full-rebind bit 0x20. The row has no
 * included layouts and observes no fields.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * One car type row of the call-car panel: picture, name (content), price (name), the original
 * price when it is discounted (phone), the estimating animation (enabled) and the selected state
 * (loading).
 */
public class CarPriceBinding extends GifLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView priceText;
    private long dirtyFlags = -1L;

    public CarPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, all plain views: the root at 0, the price text at 7, and the rest passed
        // to the superclass by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CarPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[6]
                , (GifImageView) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.avatarView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footer.setTag(null);
        this.gifView.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full bit is set; it overlaps every check below, so the first pass sets
            // every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this row's own flags matter.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies BR._all rather than a single property, so observers of this binding see every
        // property as changed.
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setContent(String content) {
        this.content = content;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose changes would need
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null or false enabled hides the animation.
        if ((dirtyFlags & 0x21L) != 0) {
            this.gifView.setVisibility(ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapters.setText(this.priceText, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null loading counts as unselected. Example: setLoading(true) alone sets 0x4, so
            // only this block runs: the row is marked selected and the title turns blue_accent.
            boolean selected = ViewDataBinding.safeUnbox(loading);
            this.rootLayout.setSelected(selected);
            this.titleView.setTextColor(getColorFromResource(this.titleView, selected ? R.color.blue_accent : R.color.black_text));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setText(this.statusView, phone);
            // Visibility depends only on null: an empty string still shows an empty status view.
            this.statusView.setVisibility(phone == null ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The title text comes from content, not name; name goes to the price text above.
            BindingAdapters.setText(this.titleView, content);
        }
    }
}
