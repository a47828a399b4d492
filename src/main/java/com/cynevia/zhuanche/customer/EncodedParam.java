package com.cynevia.zhuanche.customer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Parameter annotation carrying a value and whether that value is already encoded.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam {
    /**
     * There is no default, so every use must supply a value.
     */
    String value();

    /**
     * Unless set, the value is treated as not yet encoded.
     */
    boolean encoded() default false;
}
