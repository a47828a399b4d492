/*
 * Holds one int constant named divider and nothing else, and cannot be subclassed.
 */
package com.cynevia.zhuanche.customer;

public final class DividerResources {

    public static final int divider = 2131165392;
}
