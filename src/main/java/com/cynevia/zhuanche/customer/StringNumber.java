/*
 * Wraps a numeric string as a Number and parses it again on every conversion; nothing is cached.
 * Equality and hashing compare the string itself, so "1" and "1.0" are not equal.
 */
package com.cynevia.zhuanche.customer;

import java.math.BigDecimal;

public final class StringNumber extends Number {

    private final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public double doubleValue() {
        // Null or non-numeric text throws from the parse; there is no default value.
        return Double.parseDouble(value);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj instanceof StringNumber) {
            StringNumber number = (StringNumber) obj;
            return this.value == number.value || this.value.equals(number.value);
        } else {
            return false;
        }
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int intValue() {
        // Tries int first, then long keeping only its low 32 bits ("4294967297" gives 1), then
        // BigDecimal, which drops any fraction ("12.9" gives 12).
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException e1) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            // The BigDecimal fallback truncates fractions: "7.5" gives 7.
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
