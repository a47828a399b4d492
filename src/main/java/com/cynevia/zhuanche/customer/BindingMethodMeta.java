/*
 * Declares a documented annotation, kept at run time and allowed only on methods, whose single
 * string value defaults to empty.
 */
package com.cynevia.zhuanche.customer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BindingMethodMeta {
  String value() default "";
}
