/*
 * Wraps each server answer, with the payload type T chosen per call. Read isSuccess first: on
 * failure exceptionCode and exceptionMessage tell why, and on success successMessage can carry the
 * server's text.
 */
package com.cynevia.zhuanche.customer.bean;

/**
 * The envelope of every server answer: whether the call succeeded, its payload, and on failure the
 * server's exception code (such as err01006) and message.
 */
public class QueryResult<T> {

    private boolean success;
    private T result;
    private String exceptionCode;
    private String exceptionMessage;
    private String successMessage;

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
