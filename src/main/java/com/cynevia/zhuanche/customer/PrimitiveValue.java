package com.cynevia.zhuanche.customer;

import java.math.BigInteger;

/**
 * A class representing a primitive value in Json. This can hold boolean, number
 * or string values; characters are stored as single-character strings.
 */
public final class PrimitiveValue extends JsonValue {

  /**
   * setValue checks boxed runtime classes against this list, so only the wrapper entries can
   * match. Character has already become a String by then.
   */
  private static final Class<?>[] PRIMITIVE_TYPES = {
      int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class,
      char.class, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class,
      Boolean.class, Character.class
  };

  /**
   * Only setValue assigns this, and it accepts just a Boolean, a Number or a String.
   */
  private Object value;

  public PrimitiveValue(Boolean bool) {
     setValue(bool);
  }

  public PrimitiveValue(Number number) {
     setValue(number);
  }

  public PrimitiveValue(String string) {
     setValue(string);
  }

  /**
   * Returns the held value cast to Boolean; callers check {@link #isBoolean()} first.
   */
  Boolean getBooleanValue() {
    return (Boolean) value;
  }

  /**
   * Convenience method to check if a member variable is a Boolean or not.
   *
   * @return true if this member variable is a Boolean
   */
  public boolean isBoolean() {
    return value instanceof Boolean;
  }

  /**
   * If this holds a boolean, returns it. Otherwise this method
   * returns {@code Boolean.parseBoolean(getAsString())}.
   */
  public boolean getAsBoolean() {
    // Strings go through parseBoolean, so only "true" in any letter case gives true. A number such
    // as 1 gives false.
    if (isBoolean()) {
      return getBooleanValue();
    } else {
      return Boolean.parseBoolean(getAsString());
    }
  }

  /**
   * Strings are wrapped in StringNumber instead of being parsed here. A Boolean fails the cast
   * with ClassCastException.
   */
  public Number getAsNumber() {
    return value instanceof String ? new StringNumber((String) value) : (Number) value;
  }

  /**
   * Convenience method to check if a member variable is a Number or not.
   *
   * @return true if this member variable is a number
   */
  public boolean isNumber() {
    return value instanceof Number;
  }

  @Override
  public String getAsString() {
    if (isNumber()) {
      return getAsNumber().toString();
    } else if (isBoolean()) {
      return getBooleanValue().toString();
    } else {
      return (String) value;
    }
  }

  /**
   * Numbers convert directly. Strings must parse as a double, and a boolean throws
   * NumberFormatException.
   */
  public double getAsDouble() {
    return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
  }

  /**
   * Numbers narrow through intValue, so 3.9 gives 3. Strings must parse as an int, and a boolean
   * always throws NumberFormatException.
   */
  public int getAsInt() {
    return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
  }

  public long getAsLong() {
    return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
  }

  /**
   * Convenience method to check if a member variable is a String or not.
   *
   * @return true if this member variable is a String
   */
  public boolean isString() {
    return value instanceof String;
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }
    // Integral types hash through their long value, so Integer 1 and Long 1 hash alike. Other
    // numbers hash through their double bits.
    if (isIntegral(this)) {
      long value = getAsNumber().longValue();
      return (int) (value ^ (value >>> 32));
    }
    if (value instanceof Number) {
      long value = Double.doubleToLongBits(getAsNumber().doubleValue());
      return (int) (value ^ (value >>> 32));
    }
    return value.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PrimitiveValue other = (PrimitiveValue) obj;
    if (value == null) {
      return other.value == null;
    }
    // Integral values compare as longs, so Integer 5 equals Long 5 without going through double.
    if (isIntegral(this) && isIntegral(other)) {
      return getAsNumber().longValue() == other.getAsNumber().longValue();
    }
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      // Two NaN values count as equal.
      double b = other.getAsNumber().doubleValue();
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }
    // Values of different kinds end up in Object.equals, so the String "1" never equals the number
    // 1.
    return value.equals(other.value);
  }

  void setValue(Object boxedValue) {
    if (boxedValue instanceof Character) {
      // convert characters to strings since in JSON, characters are represented as a single
      // character string
      char c = (Character) boxedValue;
      boxedValue = String.valueOf(c);
    }
    // A null argument throws NullPointerException inside isPrimitiveOrString, before checkArgument
    // runs.
    Preconditions.checkArgument(
        boxedValue instanceof Number || isPrimitiveOrString(boxedValue));
    this.value = boxedValue;
  }

  private static boolean isPrimitiveOrString(Object target) {
    if (target instanceof String) {
      return true;
    }
    Class<?> classOfPrimitive = target.getClass();
    for (Class<?> standardPrimitive : PRIMITIVE_TYPES) {
      if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
        return true;
      }
    }
    return false;
  }

  private static boolean isIntegral(PrimitiveValue target) {
    if (!(target.value instanceof Number)) {
      return false;
    }
    Number number = (Number) target.value;
    return number instanceof BigInteger || number instanceof Long || number instanceof Integer
        || number instanceof Short || number instanceof Byte;
  }
}
