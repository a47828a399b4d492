/*
 * Empty abstract base class with no members; it declares no state or behavior.
 */
package com.cynevia.zhuanche.customer;

public abstract class AbstractPlaceholder {
}
