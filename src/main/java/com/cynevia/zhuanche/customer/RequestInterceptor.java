package com.cynevia.zhuanche.customer;

import java.io.IOException;

import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestInterceptor {

  Response intercept(Request request, Chain chain) throws IOException;

  /** A {@link RequestInterceptor} that does not intercept a request. */
  RequestInterceptor NONE = new RequestInterceptor() {
    // This returns null and never calls the chain.
    @Override public Response intercept(Request request, Chain chain) {
      return null;
    }
  };
}
