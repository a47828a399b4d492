/*
 * Single-method callback that receives a numeric log priority together with the message text.
 */
package com.cynevia.zhuanche.customer;

/**
 * Sees each message AppLog writes; returning true keeps it out of the log.
 */
public interface ErrorHandler {

    boolean handle(int priority, String message);
}
