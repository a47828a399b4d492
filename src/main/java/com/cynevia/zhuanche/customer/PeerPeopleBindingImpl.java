/*
 * Concrete binding for a fellow-passenger row. mapBindings finds the root and three child views,
 * and a bit set guarded by the instance lock records what changed. Setters store their string, set
 * their bit and request a rebind. executeBindings takes and clears the bits and writes only the
 * changed strings into the edit texts through BindingAdapters.setText. A full invalidation sets
 * 0x4, which both masks include, so every input is refreshed.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds name 0x1, phone 0x2, full rebind 0x4.
 */
public class PeerPeopleBindingImpl extends PeerPeopleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public PeerPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PeerPeopleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEditText.setTag(null);
        this.phoneEditText.setTag(null);
        this.deleteButton.setTag(null);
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
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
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
            // The copy and clear happen under the lock, so a setter running during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setName only, the flags are 0x1. 0x1 & 0x5 is non-zero, so the name is
        // written, while 0x1 & 0x6 is zero, so the phone input keeps what was typed.
        if ((dirtyFlags & 0x5L) != 0) {
            String value = this.name;
            BindingAdapters.setText(this.nameEditText, value);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            String value = this.phone;
            BindingAdapters.setText(this.phoneEditText, value);
        }
    }
}
