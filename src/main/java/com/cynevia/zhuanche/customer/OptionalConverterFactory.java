/*
 * Lets Retrofit service methods return Optional of a body type. The factory claims only Optional
 * return types, finds Retrofit's converter for the inner type, and wraps that converter so its
 * result comes back as an Optional.
 */
package com.cynevia.zhuanche.customer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A converter factory that wraps converted response bodies of
 * {@link Optional} types in {@link Optional}.
 */
@IgnoreJRERequirement
final class OptionalConverterFactory extends Converter.Factory {
    static final Converter.Factory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit goes on
        // to the next registered factory.
        if (Converter.Factory.getRawType(type) != Optional.class) {
            return null;
        }

        // For Optional<User> this yields User; Retrofit is then asked for whichever other factory
        // can read a body into that inner type.
        Type otype = Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(otype, annotations);
        return new OptionalBodyConverter<>(delegate);
    }


    @IgnoreJRERequirement final static class OptionalBodyConverter<T> implements Converter<ResponseBody, Optional<T>> {
        final Converter<ResponseBody, T> delegate;

        OptionalBodyConverter(Converter<ResponseBody, T> d) {
            delegate = d;
        }

        @Override
        public Optional<T> convert(ResponseBody value) throws IOException {
            // A null from the inner converter becomes Optional.empty() rather than a null return.
            return Optional.ofNullable(delegate.convert(value));
        }
    }

}
