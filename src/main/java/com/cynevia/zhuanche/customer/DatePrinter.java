package com.cynevia.zhuanche.customer;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadableInstant;

import java.io.IOException;
import java.util.Locale;

/**
 * Output goes to any Appendable, so IOException comes from the target. The length is only an
 * estimate, not an exact count.
 */
interface DatePrinter {

    /**
     * Prints an instant in milliseconds to an Appendable, using the given
     * chronology, offset, time zone and locale.
     */
    void print(Appendable target, long instantMillis, Chronology chrono, int displayOffset, DateTimeZone displayZone, Locale locale)
            throws IOException;

    /**
     * Prints a ReadableInstant to an Appendable using the given locale.
     */
    void print(Appendable target, ReadableInstant instant, Locale locale) throws IOException;

    /**
     * Returns an estimate of the number of characters this printer will print.
     */
    int estimatePrintedLength();
}
