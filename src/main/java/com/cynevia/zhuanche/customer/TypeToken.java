package com.cynevia.zhuanche.customer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to
 * represent generic types, so this class does. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 *
 * <p>For example, to create a type literal for {@code List<String>}, you can
 * create an empty anonymous inner class:
 *
 * <p>
 * {@code TypeToken<List<String>> list = new TypeToken<List<String>>() {};}
 */
@SuppressWarnings("unchecked")
public class TypeToken<T> {
  final Type runtimeType;
  final Class<? super T> rawType;
  final int hash;

  /**
   * Constructs a new type literal. Derives represented class from type
   * parameter.
   *
   * <p>Clients create an empty anonymous subclass. Doing so embeds the type
   * parameter in the anonymous class's type hierarchy so we can reconstitute it
   * at runtime despite erasure.
   */
  protected TypeToken() {
    // getClass() is the anonymous subclass, whose generic superclass carries T.
    this.runtimeType = captureType(getClass());
    this.rawType = (Class<? super T>) GsonTypes.getRawType(runtimeType);
    // Cached because runtimeType is final, so the hash never changes after construction.
    this.hash = runtimeType.hashCode();
  }

  /**
   * Reads T from the direct superclass of the subclass. A subclass declared without a type
   * argument has a plain Class as its superclass and is rejected.
   */
  static Type captureType(Class<?> clazz) {
    Type superclass = clazz.getGenericSuperclass();
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    // Index 0 is T, the single type parameter of TypeToken.
    Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    return GsonTypes.canonicalize(type);
  }

  /**
   * Returns {@code true} if {@code o} is a type token for an equal type.
   * @param o The object to test for equality.
   * @return {@code true} if {@code o} is a type token for an equal type.
   */
  @Override public final boolean equals(Object o) {
    // Compares represented types only, so tokens from different anonymous subclasses or factory
    // methods for the same type are equal.
    return o instanceof TypeToken && GsonTypes.equals(runtimeType, ((TypeToken<?>) o).runtimeType);
  }

  /**
   * Returns the hash computed from the represented type.
   * @return The hash computed from the represented type.
   */
  @Override public final int hashCode() {
    return this.hash;
  }

  @Override public final String toString() {
    return GsonTypes.typeToString(runtimeType);
  }

  /**
   * Returns the raw (non-generic) type for this type.
   */
  public final Class<? super T> getRawType() {
    return rawType;
  }

  /**
   * @param type The type.
   * @return The type token.
   */
  public static TypeToken<?> fromType(Type type) {
    // Typed as TypeToken<?> because the static type of the given Type is unknown at compile time.
    return new TypeToken<Object>(type);
  }

  /**
   * No subclass is needed here because the class supplies the type directly.
   */
  public static <T> TypeToken<T> fromClass(Class<T> clazz) {
    return new TypeToken<T>(clazz);
  }

  /** Creates a token for an explicitly given type. */
  TypeToken(Type type) {
    // Rejects null here, because the constructor cannot build a token without a type.
    Preconditions.checkNotNull(type);
    this.runtimeType = GsonTypes.canonicalize(type);
    this.rawType = (Class<? super T>) GsonTypes.getRawType(this.runtimeType);
    this.hash = this.runtimeType.hashCode();
  }

  /**
   * Returns the canonical form of the represented type.
   */
  public final Type getType() {
    return runtimeType;
  }
}
