/*
 * Data binding base for a ticket screen that holds an included title bar and binds a TicketAdapter
 * variable through an abstract setter.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.ui.adapter.TicketAdapter;

public abstract class TicketAdapterBinding extends ViewDataBinding {
    public final TitleBarBinding includedBar;

    protected TicketAdapter adapter;

    protected TicketAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding includedBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBar = includedBar;
        // Links the included title bar binding as a child, so the data binding library treats it
        // as part of this layout.
        setContainedBinding(this.includedBar);
    }

    public abstract void setAdapter(TicketAdapter adapter);
}
