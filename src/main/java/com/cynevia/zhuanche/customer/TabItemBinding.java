/*
 * Looks up the tab label by its view id and exposes it; there are no bound values, so invalidation
 * and binding passes are no-ops and nothing is ever pending.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for tab_item, the custom tab view: its label, found by id.
 */
public class TabItemBinding extends ViewDataBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps R.id.tabItem to slot 1 of the two-slot array mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.tabItem, 1);
    }

    public final TextView tabItem;

    public TabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabItem = (TextView) bindings[1];
        // Clears the root's layout tag before setRootTag records this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
