/*
 * Gson adapter that reads and writes java.sql.Time as a 12-hour clock string with seconds and an
 * AM/PM marker. FACTORY is registered with Gson and supplies this adapter only for the exact Time
 * type. Reading turns JSON null into null and parses other values as strings through one
 * per-adapter SimpleDateFormat; writing formats the value or emits JSON null.
 */
package com.cynevia.zhuanche.customer;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // Exact class comparison, so subclasses of Time get null here and Gson moves on to its other
      // factories; each matching call builds a new adapter.
      return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new TimeTypeAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat is not thread-safe, which is why read and write are synchronized on the
   * adapter. Example: a time of 14:05:09 is written as "02:05:09 PM" in an English default locale.
   */
  private final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public synchronized Time read(JsonReader in) throws IOException {
    // The null token must be consumed with nextNull, otherwise the reader stays on it and the next
    // read fails.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      Date date = dateFormat.parse(in.nextString());
      // Only the clock time comes from the string; the Time wraps the parsed Date's milliseconds.
      return new Time(date.getTime());
    } catch (ParseException e) {
      // A malformed string does not yield null; its ParseException is passed to JsonSyntaxException and thrown.
      throw new JsonSyntaxException(e);
    }
  }

  @Override
  public synchronized void write(JsonWriter writer, Time t) throws IOException {
    // A null Time writes JSON null rather than throwing.
    writer.value(t == null ? null : dateFormat.format(t));
  }
}
