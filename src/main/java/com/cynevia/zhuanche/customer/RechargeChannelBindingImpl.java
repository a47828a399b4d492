/*
 * Keeps each recharge channel value in a field, marks its dirty bit and asks for a rebind;
 * executeBindings then takes and clears the bits under the lock and refreshes only the views whose
 * bit, or the full-rebind bit, is set. Setters may run on any thread since flag access is
 * synchronized, while the views are written only in executeBindings.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds name 0x1, rate 0x2, minAmount 0x4, desc 0x8, icon 0x10, selectedIcon 0x20, full rebind 0x40.
 */
public class RechargeChannelBindingImpl extends RechargeChannelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public RechargeChannelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout and 1 to 6 are the icon, name, rate, minimum amount,
        // description and selected views, all found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RechargeChannelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.rateView.setTag(null);
        this.minAmountView.setTag(null);
        this.descView.setTag(null);
        this.selectedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough: 0x40 is in every mask in executeBindings, so
            // a full rebind refreshes all six views whatever else was set.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // BR._all tells property listeners that every property may have changed, not just name;
        // each setter does the same.
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setRate(String rate) {
        this.rate = rate;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setDesc(String desc) {
        this.desc = desc;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask pairs one value's bit with 0x40; for example, after setRate alone the flags
        // are 0x2, only 0x42 matches, and only the rate view changes.
        if ((dirtyFlags & 0x41L) != 0) {
            String value = this.name;
            BindingAdapters.setText(this.nameView, value);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            String value = this.rate;
            BindingAdapters.setText(this.rateView, value);
            // A null rate hides the rate view entirely instead of showing empty text; an empty
            // string still shows it.
            this.rateView.setVisibility(value == null ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            String value = this.minAmount;
            BindingAdapters.setText(this.minAmountView, value);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            String value = this.desc;
            BindingAdapters.setText(this.descView, value);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            Drawable value = this.icon;
            // A null drawable clears the image.
            this.iconView.setImageDrawable(value);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            Drawable value = this.selectedIcon;
            this.selectedView.setImageDrawable(value);
        }
    }
}
