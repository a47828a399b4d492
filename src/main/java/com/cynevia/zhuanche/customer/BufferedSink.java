/*
 * Holds an okio Buffer in a package-visible field while implementing the Closeable and Flushable
 * interfaces.
 */
package com.cynevia.zhuanche.customer;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;

public final class BufferedSink implements Closeable, Flushable {

    Buffer sink;

    @Override
    public void flush() {
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }
}
