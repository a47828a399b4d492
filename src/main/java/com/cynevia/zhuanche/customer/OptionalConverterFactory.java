package com.cynevia.zhuanche.customer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/**
 * A converter factory that wraps converted response bodies of
 * {@link Optional} types in {@link Optional}.
 */
@IgnoreJRERequirement
final class OptionalConverterFactory extends ValueConverter.Factory {
    static final ValueConverter.Factory INSTANCE = new OptionalConverterFactory();

    @Override
    public ValueConverter<HttpResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, ConverterRegistry retrofit) {
        // Returning null lets the registry try the next factory for non-Optional types.
        if (ValueConverter.Factory.getRawType(type) != Optional.class) {
            return null;
        }

        // The cast assumes a parameterized Optional. A raw Optional type would fail here with
        // ClassCastException.
        Type otype = ValueConverter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        ValueConverter<HttpResponseBody, Object> delegate = retrofit.responseBodyConverter(otype, annotations);
        return new OptionalBodyConverter<>(delegate);
    }


    @IgnoreJRERequirement final static class OptionalBodyConverter<T> implements ValueConverter<HttpResponseBody, Optional<T>> {
        final ValueConverter<HttpResponseBody, T> delegate;

        OptionalBodyConverter(ValueConverter<HttpResponseBody, T> d) {
            delegate = d;
        }

        @Override
        public Optional<T> convert(HttpResponseBody value) throws IOException {
            // A null result from the delegate becomes Optional.empty() rather than a null
            // Optional.
            return Optional.ofNullable(delegate.convert(value));
        }
    }

}
