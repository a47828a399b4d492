/*
 * Builds JSON adapters for Collection types. create declines any other type by returning null;
 * otherwise it resolves the element type, asks the encoder for that element's adapter and picks a
 * constructor for the concrete collection. The resulting adapter reads a JSON array into a newly
 * constructed collection, one element at a time, and writes each element back out as an array.
 * JSON null maps to a null collection and back.
 */
package com.cynevia.zhuanche.customer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;

    public CollectionAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(EstimateJsonEncoder gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();

        Class<? super T> rawType = typeToken.getRawType();
        // A null result marks the type as not handled by this factory.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // The element adapter comes from the same encoder, so nested collections are built by
        // calling create again for the inner type.
        Type elementType = GsonTypes.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.fromType(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        // create() doesn't define a type parameter
        TypeAdapter<T> result = new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    private static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> collectionConstructor;

        public CollectionAdapter(EstimateJsonEncoder gson, Type elementType,
                                 TypeAdapter<E> elementAdapter,
                                 ObjectConstructor<? extends Collection<E>> collectionConstructor) {
            // Element reads and writes go through this wrapper, built from the encoder, the
            // declared element type and the resolved adapter.
            this.elementAdapter =
                    new TypeAdapterRuntimeTypeWrapper<E>(gson, elementAdapter, elementType);
            this.collectionConstructor = collectionConstructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            // A JSON null yields a null collection rather than an empty one, and the null token is
            // consumed so the reader moves past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // Each read builds a fresh collection and adds elements in array order. Whether
            // duplicates are kept depends on the collection type that was constructed.
            Collection<E> collection = collectionConstructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // Writing null emits a JSON null, so it round-trips with read.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
