/*
 * An empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.cynevia.zhuanche.customer;

public interface Tagged {
}
