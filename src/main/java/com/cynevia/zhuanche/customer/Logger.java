/*
 * Logging sink that takes a priority, a tag and the message text.
 */
package com.cynevia.zhuanche.customer;

/**
 * 日志
 *
 */

public interface Logger {
    void log(final int priority, final String tag, final String msg);
}
