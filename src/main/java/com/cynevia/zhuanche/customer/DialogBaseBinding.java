/*
 * Base binding for a dialog layout that holds no view references; it only declares a popup field,
 * which has no setter here, so any value must come from a subclass.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cynevia.zhuanche.customer.dialog.StubPopupWindow;

public abstract class DialogBaseBinding extends ViewDataBinding {
    protected StubPopupWindow popup;

    protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
