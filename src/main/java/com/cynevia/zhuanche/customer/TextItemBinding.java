/*
 * Binds one string to a single text view in a linear layout. setText stores the value, sets bit
 * 0x1 and requests a rebind. executeBindings copies and clears the bits under the lock and writes
 * the text when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

public class TextItemBinding extends SingleTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // one bit per variable, 0x2 marks a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nameText;

    public TextItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing still passes the 0x3 mask, so a full pass
                // rewrites the text even if no value was set.
                mDirtyFlags = 0x2L;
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
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Example: setText(null) leaves flags at 0x1. 0x1 & 0x3 is nonzero, so null is passed to
        // BindingAdapters.setText.
        if ((dirtyFlags & 0x3L) != 0) {
            com.cynevia.zhuanche.customer.BindingAdapters.setText(this.nameText, text);
        }
    }
}
