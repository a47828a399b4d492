/*
 * Lets Retrofit service methods return CompletableFuture. get inspects the declared return type
 * and picks one of two adapters. Each adapter enqueues the Call asynchronously and completes a
 * future from the callback: one completes with the whole Response, the other only with a
 * successful body. Cancelling the future with interruption also cancels the HTTP call.
 */
package com.cynevia.zhuanche.customer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A {@linkplain CallAdapter.Factory call adapter factory} which adapts calls to return a
 * {@link CompletableFuture} of either the body or the whole response.
 */
@IgnoreJRERequirement
final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Shared stateless instance. The factory keeps no fields, so one object can serve every
     * Retrofit instance it is added to.
     */
    static final CallAdapter.Factory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                                           Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType != CompletableFuture.class) {
            // Returning null tells Retrofit that this factory does not handle the type, so
            // Retrofit goes on to the next registered factory.
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            // A raw CompletableFuture carries no element type, and Retrofit needs one to pick a
            // response converter.
            throw new IllegalStateException(
                    "CompletableFuture return type must be parameterized"
                            + " as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }
        // Resolves a wildcard to its upper bound. For example, CompletableFuture<? extends User>
        // yields User.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);

        // Only a raw type of exactly Response selects the response adapter. A subclass of
        // Response goes to the body adapter.
        if (getRawType(innerType) != Response.class) {
            // Generic type is not Response<T>. Use it for body-only adapter.
            return new BodyFutureAdapter<>(innerType);
        }

        // Generic type is Response<T>. Extract T and create the Response version of the adapter.
        if (!(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "Response must be parameterized"
                            + " as Response<Foo> or Response<? extends Foo>");
        }
        // For CompletableFuture<Response<User>>, this yields User, which becomes the type handed
        // to the converter.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) innerType);
        return new ResponseFutureAdapter<>(responseType);
    }

    @IgnoreJRERequirement
    private static final class ResponseFutureAdapter<R>
            implements CallAdapter<R, CompletableFuture<Response<R>>> {
        /**
         * The body type Retrofit converts into; for Response<User> it is User, not Response.
         */
        private final Type responseType;

        ResponseFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override public Type responseType() {
            return responseType;
        }

        @Override public CompletableFuture<Response<R>> adapt(final Call<R> call) {
            // Only cancel(true) cancels the underlying Call. cancel(false) marks the future
            // cancelled while the request keeps running, and a later complete call on the
            // cancelled future has no effect.
            CompletableFuture<Response<R>> future = new CompletableFuture<Response<R>>() {
                @Override public boolean cancel(boolean mayInterruptIfRunning) {
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };

            call.enqueue(new Callback<R>() {
                @Override
                public void onResponse(Call<R> call, Response<R> response) {
                    // Any HTTP status completes normally here, including 404 or 500; callers
                    // inspect the Response themselves. Only transport or conversion failures reach
                    // onFailure.
                    future.complete(response);
                }

                @Override public void onFailure(Call<R> call, Throwable t) {
                    future.completeExceptionally(t);
                }
            });

            return future;
        }
    }

    @IgnoreJRERequirement
    private static final class BodyFutureAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
        /**
         * The body type passed to Retrofit's converter, equal to the future's element type.
         */
        private final Type responseType;

        BodyFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override public Type responseType() {
            return responseType;
        }

        @Override public CompletableFuture<R> adapt(final Call<R> call) {
            CompletableFuture<R> future = new CompletableFuture<R>() {
                @Override public boolean cancel(boolean mayInterruptIfRunning) {
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };

            call.enqueue(new Callback<R>() {
                @Override
                public void onResponse(Call<R> call, Response<R> response) {
                    // isSuccessful means a 2xx status. For such a status the converted body is
                    // delivered, which may itself be null, for example on a 204 response.
                    if (response.isSuccessful()) {
                        future.complete(response.body());
                    } else {
                        // A non-2xx status fails the future with an HttpException that wraps the
                        // response, so callers still get the code and the error body.
                        future.completeExceptionally(new HttpException(response));
                    }
                }

                @Override public void onFailure(Call<R> call, Throwable t) {
                    future.completeExceptionally(t);
                }
            });

            return future;
        }
    }
}
