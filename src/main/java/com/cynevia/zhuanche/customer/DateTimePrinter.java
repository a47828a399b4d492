package com.cynevia.zhuanche.customer;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

/**
 * Writes a formatted date-time to a Writer or a StringBuffer, from either an instant with
 * chronology and zone or a partial. The Writer forms may throw IOException and the StringBuffer
 * forms may not. estimatePrintedLength is only an estimate, for sizing buffers, and the real
 * output may be longer or shorter.
 */
public interface DateTimePrinter {

    /**
     * Returns the estimated number of characters that this printer will
     * produce.
     *
     * @return the estimated printed length
     */
    int estimatePrintedLength();

    /**
     * Prints out the specified instant in the required chronology and
     * time zone to the given writer.
     *
     * @param writer the writer to format to, not null
     * @param instant the instant to format in milliseconds
     * @param chrono the chronology to use
     * @param displayOffset the display offset in milliseconds
     * @param displayZone the display time zone to format to, not null
     * @param locale the locale to format using
     * @throws IOException if writing fails
     */
    void printTo(Writer writer,
                 long instant, Chronology chrono, int displayOffset,
                 DateTimeZone displayZone, Locale locale)
            throws IOException;

    /**
     * Prints out the specified partial to the given writer.
     *
     * @param writer the writer to format to, not null
     * @param partial the partial to format
     * @param locale the locale to format using
     * @throws IOException if writing fails
     */
    void printTo(Writer writer, ReadablePartial partial, Locale locale)
            throws IOException;

    /**
     * Prints out the specified instant in the required chronology and
     * time zone to the given StringBuffer.
     *
     * @param buf the buffer to format into, not null
     * @param instant the instant to format in milliseconds
     * @param chrono the chronology to use
     * @param displayOffset the display offset in milliseconds
     * @param displayZone the display time zone to format to, not null
     * @param locale the locale to format using
     */
    void printTo(StringBuffer buf,
                 long instant, Chronology chrono, int displayOffset,
                 DateTimeZone displayZone, Locale locale);

    /**
     * Prints out the specified partial to the given StringBuffer.
     *
     * @param buf the buffer to format into, not null
     * @param partial the partial to format
     * @param locale the locale to format using
     */
    void printTo(StringBuffer buf, ReadablePartial partial, Locale locale);
    
}
