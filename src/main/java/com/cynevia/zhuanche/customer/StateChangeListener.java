/*
 * Callback that receives both the previous and the new boolean state.
 */
package com.cynevia.zhuanche.customer;

public interface StateChangeListener {
    void onStateChanged(final boolean oldState, final boolean newState);
}
