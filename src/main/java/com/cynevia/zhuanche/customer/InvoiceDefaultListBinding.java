/*
 * Declares the binding for an invoice list screen with an included title bar; the generated
 * subclass receives the list adapter through setAdapter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.invoice.InvoiceDefaultListActivity;

public abstract class InvoiceDefaultListBinding extends ViewDataBinding {
    public final TitleBarBinding titleBar;
    protected InvoiceDefaultListActivity.DefaultListAdapter adapter;

    protected InvoiceDefaultListBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Marks the title bar binding as contained in this one, so the two are handled together.
        setContainedBinding(this.titleBar);
    }

    public abstract void setAdapter(InvoiceDefaultListActivity.DefaultListAdapter adapter);
}
