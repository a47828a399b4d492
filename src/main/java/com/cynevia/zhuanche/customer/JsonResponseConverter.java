/*
 * Turns an HTTP response body into a value of type T with a Gson type adapter. It requires the
 * body to hold exactly one JSON value and always closes the body, whether parsing succeeds or
 * throws.
 */
package com.cynevia.zhuanche.customer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class JsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    JsonResponseConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
        try {
            T result = typeAdapter.read(jsonReader);
            // Anything left after the value, such as a second JSON object, makes the conversion
            // fail with an exception instead of being dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonParseException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Placed in finally, so the body is released after success, after a parse error and
            // after the trailing-content failure.
            responseBody.close();
        }
    }
}
