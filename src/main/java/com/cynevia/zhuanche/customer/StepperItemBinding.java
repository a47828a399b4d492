/*
 * Binds one amount string onto a stepper row whose subtract and add controls are found by id. The
 * setter marks bit 1 and requests a rebind; bit 2 marks everything dirty, and executeBindings
 * writes the amount when either bit is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StepperItemBinding extends ItemVoucherPurchaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Id-only views go to slots 2 and 3; slot 1 holds the editable amount field and slot 0 the
        // root, four slots in all.
        viewsWithIds.put(R.id.subtract, 2);
        viewsWithIds.put(R.id.add, 3);
    }

    public StepperItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private StepperItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[1], (TextView) bindings[2]);
        // All bits are set first; invalidateAll then narrows the flags to 2.
        this.dirtyFlags = -1L;
        this.amountView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Views change only on the later executeBindings pass, not here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copied and cleared under the lock; example: setAmount gives 1, and 1 & 3 is nonzero, so
        // the amount view is updated.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String amount = this.amount;
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(this.amountView, amount);
        }
    }
}
