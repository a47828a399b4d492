package com.cynevia.zhuanche.customer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Adapts a {@link Call} with response type {@code R} into the type of {@code T}. Instances are
 * created by {@linkplain Factory a factory}.
 */
public interface CallAdapter<R, T> {
    /**
     * Returns the response type this adapter works with.
     */
    Type responseType();

    /**
     * Returns an instance of {@code T} built from {@code call}.
     */
    T adapt(Call<R> call);

    /**
     * Creates {@link CallAdapter} instances for a given type.
     */
    abstract class Factory {
        /**
         * Returns a call adapter for the given type and annotations.
         */
        public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit);

        /**
         * Returns the upper bound of the generic parameter at {@code index} from {@code type}.
         */
        protected static Type getParameterUpperBound(int index, ParameterizedType type) {
            // Subclasses share one resolution path. For Map<String, ? extends Number>, index 1
            // gives Number.
            return TypeUtils.getParameterUpperBound(index, type);
        }

        /**
         * Returns the raw class type of {@code type}.
         */
        protected static Class<?> getRawType(Type type) {
            // For List<String>, this gives List.class.
            return TypeUtils.getRawType(type);
        }
    }
}
