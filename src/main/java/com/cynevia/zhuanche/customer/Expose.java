/*
 * Field annotation kept at runtime for reflective lookup, with two flags that both default to
 * true: whether the field is serialized and whether it is deserialized.
 */
package com.cynevia.zhuanche.customer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {
 boolean serialize() default true;
 boolean deserialize() default true;
}
