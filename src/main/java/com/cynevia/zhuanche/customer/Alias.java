/*
 * Runtime-retained annotation for fields and methods that gives one required name and optional
 * alternate names. The alternates default to an empty array when omitted.
 */
package com.cynevia.zhuanche.customer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Alias {
  String value();

  String[] alternate() default {};
}
