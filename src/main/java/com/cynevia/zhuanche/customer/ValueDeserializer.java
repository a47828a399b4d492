/*
 * Declares one callback that turns a typed value into a Gson JsonElement using a serialization
 * context.
 */
package com.cynevia.zhuanche.customer;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public interface ValueDeserializer<T> {
    JsonElement deserialize(T content, Type type, JsonSerializationContext context);
}
