/*
 * Unchecked exception, so callers need not declare it; the constructors mirror RuntimeException's
 * message-only, message-plus-cause and cause-only forms.
 */
package com.cynevia.zhuanche.customer;

/**
 * 自定义异常
 *
 */
public class CustomerException extends RuntimeException{

    public CustomerException(String detailMessage) {
        super(detailMessage);
    }

    public CustomerException(String message, Throwable cause) {
        super(message, cause);
    }


    public CustomerException(Throwable cause) {
        super(cause);
    }
}
