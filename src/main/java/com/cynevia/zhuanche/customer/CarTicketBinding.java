/*
 * Binds five ticket values to the views of a ticket row. Each setter stores its value in the field
 * inherited from TicketBinding, sets its bit in dirtyFlags under the instance lock and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views whose own
 * bit, or the full-rebind bit, is set. The constructor ends with invalidateAll, so the first pass
 * always fills every view.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds name 0x1, amount 0x2, limitText 0x4, validity 0x8, selected 0x10, full rebind 0x20.
 */
public class CarTicketBinding extends TicketBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit before any pass runs.
     */
    private long dirtyFlags = -1L;

    public CarTicketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root layout and 1 to 5 are the views handed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CarTicketBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        this.nameView.setTag(null);
        this.limitView.setTag(null);
        this.validityView.setTag(null);
        this.selectedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending field bits are dropped, but every mask in
            // executeBindings includes 0x20 and every view is still rebound.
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
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setAmount(String amount) {
        this.amount = amount;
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
    public void setValidity(String validity) {
        this.validity = validity;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given a local field count of 0, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears in one locked step; a setter that runs during the pass sets a
            // fresh bit and gets a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after only setName the flags are 0x1; 0x1 & 0x21 is non-zero so the name is
        // written, while 0x1 & 0x22 is 0 and the amount view is left alone.
        if ((dirtyFlags & 0x21L) != 0) {
            String value = this.name;
            BindingAdapters.setText(this.nameView, value);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            String value = this.amount;
            BindingAdapters.setText(this.amountView, value);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            String value = this.limitText;
            BindingAdapters.setText(this.limitView, value);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            String value = this.validity;
            BindingAdapters.setText(this.validityView, value);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            Boolean value = this.selected;
            // safeUnbox turns a null selected into false, so the mark stays GONE, taking no space,
            // until selected is true.
            this.selectedView.setVisibility(ViewDataBinding.safeUnbox(value) ? View.VISIBLE : View.GONE);
        }
    }
}
