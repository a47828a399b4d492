/*
 * Single-method hook that tells a caller some work has finished.
 */
package com.cynevia.zhuanche.customer.utils;

public interface Callback {

    void onDone();
}
