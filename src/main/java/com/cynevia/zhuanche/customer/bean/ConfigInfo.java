/*
 * Holds one configuration entry as parsed; only its value is readable.
 */
package com.cynevia.zhuanche.customer.bean;

/**
 * One system configuration entry, looked up by its code.
 */
public class ConfigInfo {

    private String code;
    private String value;

    public String getValue() {
        return value;
    }
}
