/*
 * Binds an advance-payment row built on SimpleStringBinding: the value string goes to the first
 * text and the label string to the second. Setters store their string, set a dirty bit under the
 * instance lock and request a rebind. executeBindings takes and clears the bits and updates only
 * the text whose bit or the full-rebind bit 0x4 is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One advance payment: channel and amount as value, the refunded amount as label (hidden until set).
 */
public class PrepaymentTypeBinding extends SimpleStringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView valueText;
    private final TextView labelText;
    /**
     * Bits: 0x1 value, 0x2 label, 0x4 full rebind. The constructor's invalidateAll replaces the
     * initial all-ones value with 0x4.
     */
    private long dirtyFlags = -1L;

    public PrepaymentTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PrepaymentTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
    public void setValue(String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setValue alone leaves 0x1, which passes 0x5 but not 0x6, so the label text and
        // its visibility stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            String value = this.value;
            BindingAdapters.setText(this.valueText, value);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            String value = this.label;
            BindingAdapters.setText(this.labelText, value);
            // Only null hides the label. An empty string leaves it visible with no text, so
            // callers wanting it hidden must pass null.
            this.labelText.setVisibility(value == null ? View.GONE : View.VISIBLE);
        }
    }
}
