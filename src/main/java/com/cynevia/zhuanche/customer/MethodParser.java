/*
 * Validates a service interface method and builds its handler. The request factory is parsed
 * first, then the generic return type is rejected if it contains a type variable or wildcard or is
 * void. ServiceMethodFactory then builds the result.
 */
package com.cynevia.zhuanche.customer;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/** Handles calls to one service interface method. */
abstract class MethodParser<T> {
  static <T> MethodParser<T> parse(Retrofit retrofit, Method method) {
    RequestFactory requestFactory = RequestFactory.parse(retrofit, method);

    Type returnType = method.getGenericReturnType();
    if (TypeUtils.containsTypeVariableOrWildcard(returnType)) {
      throw TypeUtils.methodError(method,
          "Method return type must not include a type variable or wildcard: %s", returnType);
    }
    if (returnType == void.class) {
      throw TypeUtils.methodError(method, "Service methods cannot return void.");
    }

    return ServiceMethodFactory.parse(retrofit, method, requestFactory);
  }

  abstract T invoke(Object[] args);
}
