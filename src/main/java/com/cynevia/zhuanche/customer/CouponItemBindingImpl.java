/*
 * Keeps the coupon row in step with its five values without redrawing views that did not change.
 * Each setter stores its value, ORs in its bit and asks for a rebind. executeBindings takes and
 * clears the accumulated bits under the lock, then updates only the views whose own bit or the
 * full-rebind bit is set. Text goes through BindingAdapters.setText.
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
 * Binds couponName 0x1, denomination 0x2, limitText 0x4, validityText 0x8, stateIcon 0x10, full rebind 0x20.
 */
public class CouponItemBindingImpl extends CouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    public CouponItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five views at 1–5, in the order the superclass
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CouponItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.denominationView.setTag(null);
        this.nameView.setTag(null);
        this.limitView.setTag(null);
        this.validityView.setTag(null);
        this.stateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask in executeBindings includes 0x20, so a full
            // rebind refreshes all five views.
            dirtyFlags = 0x20L;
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
    public void setCouponName(String couponName) {
        this.couponName = couponName;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // BR._all tells observers that every property may have changed, not only this one.
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setDenomination(String denomination) {
        this.denomination = denomination;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setLimitText(String limitText) {
        this.limitText = limitText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setValidityText(String validityText) {
        this.validityText = validityText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setStateIcon(Drawable stateIcon) {
        this.stateIcon = stateIcon;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the bits under the lock means a setter called mid-pass is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setCouponName and setStateIcon the bits are 0x11. 0x11 & 0x21 is 0x1, so
        // the name is written; 0x22, 0x24 and 0x28 give 0; 0x11 & 0x30 is 0x10, so the icon is
        // written.
        if ((dirtyFlags & 0x21L) != 0) {
            String value = this.couponName;
            BindingAdapters.setText(this.nameView, value);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            String value = this.denomination;
            BindingAdapters.setText(this.denominationView, value);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            String value = this.limitText;
            BindingAdapters.setText(this.limitView, value);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            String value = this.validityText;
            BindingAdapters.setText(this.validityView, value);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            Drawable value = this.stateIcon;
            this.stateView.setImageDrawable(value);
            // GONE removes the icon from layout when there is no state to show.
            this.stateView.setVisibility(value == null ? View.GONE : View.VISIBLE);
        }
    }
}
