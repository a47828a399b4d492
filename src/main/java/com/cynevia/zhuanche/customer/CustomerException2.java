/*
 * Checked exception type with no added fields or constructors of its own.
 */
package com.cynevia.zhuanche.customer;

public class CustomerException2 extends Exception {
}
