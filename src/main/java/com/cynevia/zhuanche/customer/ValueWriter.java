package com.cynevia.zhuanche.customer;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Static hook whose implementation is installed elsewhere.
 */
public abstract class ValueWriter {

    /**
     * Null until some code assigns it. It is a mutable public static field shared by all callers.
     */
    public static ValueWriter DEFAULT;

    public abstract void write(JsonReader form) throws IOException;
}
