package com.cynevia.zhuanche.customer;

/**
 * Provides logging.
 */
public interface Logger2
{
    /**
     * Check if level is loggable
     * @param level the log level to check
     * @param tag the tag
     * @return <code>true</code> if the level is loggable
     */
    boolean isLoggable(int level, String tag);

    /**
     * Log a message at the given level.
     * @param level the log level
     * @param tag the tag
     * @param message the message
     */
    void log(int level, String tag, String message);
}
