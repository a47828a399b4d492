/*
 * Converts java.sql.Date to and from JSON strings in the pattern "MMM d, yyyy" for Gson. A null
 * date is written as JSON null, and JSON null is read back as null. FACTORY hands out a new
 * adapter only for that exact raw type.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gsonEncoder, TypeToken<T> typeToken) {
            // Returning null lets Gson fall back to other factories for every other type,
            // including java.util.Date and any subclass of java.sql.Date.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };

    /**
     * SimpleDateFormat is not thread-safe, so read and write are synchronized on the adapter. The
     * pattern uses the default locale's month names.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public synchronized Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // Only date fields appear in the pattern, so the parsed instant is midnight in the
            // default time zone.
            long utilDate = dateFormat.parse(in.nextString()).getTime();
            return new Date(utilDate);
        } catch (ParseException e) {
            // Text that does not match the pattern surfaces as JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        out.value(value == null ? null : dateFormat.format(value));
    }
}
