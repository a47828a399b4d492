/*
 * Runtime-visible annotation for types or fields that names a class through value, with nullSafe
 * defaulting to true.
 */
package com.cynevia.zhuanche.customer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeAdapterRef {

    Class<?> value();

    boolean nullSafe() default true;
}
