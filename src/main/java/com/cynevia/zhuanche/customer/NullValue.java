/*
 * Element standing for null: all NullValue instances compare equal and share one hash code, so
 * INSTANCE can replace any of them.
 */
package com.cynevia.zhuanche.customer;

public final class NullValue extends Element {

  public static final NullValue INSTANCE = new NullValue();

  @Deprecated
  public NullValue() {
    // Do nothing
  }

  @Override
  public boolean equals(Object obj) {
    return this == obj || obj instanceof NullValue;
  }

  @Override
  public int hashCode() {
    return NullValue.class.hashCode();
  }
}
