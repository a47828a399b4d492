package com.cynevia.zhuanche.customer;

import java.lang.reflect.Type;

/**
 * Turns content of type T into an Element, given the target type and a context.
 */
public interface ValueDeserializer<T> {
    Element deserialize(T content, Type type, DeserializeContext context);
}
