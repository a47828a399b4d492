/*
 * Maps Java arrays, including generic array types, to and from JSON arrays. The factory accepts
 * only array types, gets an adapter for the component type from the encoder context, and wraps it
 * in an ArrayTypeAdapter. Reading and writing then hand each element to that adapter, wrapped for
 * runtime types, while JSON null maps to a null array and back.
 */
package com.cynevia.zhuanche.customer;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of Objects.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override public <T> TypeAdapter<T> create(EstimateJsonEncoder context, TypeToken<T> typeToken) {
            Type type = typeToken.getType();
            // Returning null for any non-array type tells the context that this factory does not
            // handle it.
            if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray())) {
                return null;
            }

            Type componentType = GsonTypes.getArrayComponentType(type);
            TypeAdapter<?> componentTypeAdapter = context.getAdapter(TypeToken.get(componentType));
            @SuppressWarnings({"unchecked", "rawtypes"})
                    TypeAdapter<T> arrayAdapter = new ArrayTypeAdapter(
                    context, componentTypeAdapter, GsonTypes.getRawType(componentType));
            return arrayAdapter;
        }
    };

    private final Class<E> componentType;
    private final TypeAdapter<E> elementAdapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ArrayTypeAdapter(EstimateJsonEncoder context, TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        this.elementAdapter =
                new TypeAdapterRuntimeTypeWrapper<E>(context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // Elements are buffered in a list because the array length is known only once the closing
        // bracket has been read.
        List<java.lang.Object> list = new ArrayList<Object>();
        in.beginArray();
        while (in.hasNext()) {
            E instance = elementAdapter.read(in);
            list.add(instance);
        }
        in.endArray();

        int size = list.size();
        // Array.newInstance creates the array from the raw component class, so primitive arrays
        // work too. For example, [1,2,3] with int.class gives a new int[3], and Array.set unboxes
        // each Integer into it.
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    @Override public void write(JsonWriter out, Object array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        // The length comes from reflection, so the same loop covers primitive and object arrays.
        // Array.get boxes primitive elements before the cast to E.
        for (int i = 0, length = Array.getLength(array); i < length; i++) {
            E element = (E) Array.get(array, i);
            elementAdapter.write(out, element);
        }
        out.endArray();
    }
}
