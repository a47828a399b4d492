/*
 * Abstract BasePopupWindow subclass built with a null activity, adding a select method that takes
 * an int.
 */
package com.cynevia.zhuanche.customer.dialog;

public abstract class StubPopupWindow extends BasePopupWindow {


    protected StubPopupWindow() {
        super(null);
    }

    public void select(int finishedType) {
        throw null;
    }
}
