/*
 * Holds view references for a fee price layout of six rows, each a container paired with a price
 * text, with nothing bound to data. mapBindings fills thirteen slots, the root plus the twelve
 * views registered by id, and the constructor hands the twelve to the base class. The only state
 * is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeePriceBinding extends BaseFeePriceBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fixContent, 1);
        VIEWS_WITH_IDS.put(R.id.fixPrice, 2);
        VIEWS_WITH_IDS.put(R.id.dispatchContent, 3);
        VIEWS_WITH_IDS.put(R.id.dispatchPrice, 4);
        VIEWS_WITH_IDS.put(R.id.durationContent, 5);
        VIEWS_WITH_IDS.put(R.id.durationPrice, 6);
        VIEWS_WITH_IDS.put(R.id.distanceContent, 7);
        VIEWS_WITH_IDS.put(R.id.distancePrice, 8);
        VIEWS_WITH_IDS.put(R.id.floatContent, 9);
        VIEWS_WITH_IDS.put(R.id.floatPrice, 10);
        VIEWS_WITH_IDS.put(R.id.waitingContent, 11);
        VIEWS_WITH_IDS.put(R.id.waitingPrice, 12);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set so hasPendingBindings reports work until the first pass;
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public FeePriceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private FeePriceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The views are passed in the order dispatch, distance, duration, fix, float, waiting,
        // each as container then price; the slot numbers come from VIEWS_WITH_IDS, for example
        // dispatchContent at 3 and dispatchPrice at 4.
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[7]
                , (TextView) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[1]
                , (TextView) bindings[2], (LinearLayout) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[11]
                , (TextView) bindings[12]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed children no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
