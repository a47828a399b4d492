/*
 * Single-method contract that maps a reflected Field to a name string.
 */
package com.cynevia.zhuanche.customer;

import java.lang.reflect.Field;

public interface FieldNameResolver {
    String resolveFieldName(Field field);
}
