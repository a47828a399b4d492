/*
 * Marks methods with an optional string label kept at runtime so reflection can read it; an unset
 * label is empty.
 */
package com.cynevia.zhuanche.customer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodLabel {
    public String value() default "";
}
