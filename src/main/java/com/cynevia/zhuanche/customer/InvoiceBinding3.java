/*
 * Abstract binding whose only view reference is an included title-bar binding. The subclass
 * constructor passes it in, and setContainedBinding registers it so the parent binding treats it
 * as a child.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Abstract binding for the invoice centre. Its entries call the screen's onClick from the layout,
 * so only the title bar is bound.
 */
public abstract class InvoiceBinding3 extends ViewDataBinding {
    public final TitleBarBinding toolbar;

    protected InvoiceBinding3(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
    }
}
