/*
 * Routes every message through write. write offers it first to the installed ErrorHandler and
 * prints it to logcat under the current tag only when no handler is set or the handler returns
 * false.
 */
package com.cynevia.zhuanche.customer;

import android.util.Log;

/**
 * The app's log: messages go to the current tag, through the error handler App installs.
 */
public class AppLog {

    /**
     * Changed by tag() for the whole process; every later message uses the new tag.
     */
    private static String tag = "App";
    private static ErrorHandler errorHandler;

    public static void setErrorHandler(ErrorHandler handler) {
        errorHandler = handler;
    }

    public static void tag(String name) {
        tag = name;
    }

    public static void log(String message) {
        write(Log.INFO, message);
    }

    public static void d(String format, Object... args) {
        write(Log.DEBUG, String.format(format, args));
    }

    private static void write(int priority, String message) {
        if (errorHandler != null && errorHandler.handle(priority, message)) {
            return;
        }
        Log.println(priority, tag, message);
    }
}
