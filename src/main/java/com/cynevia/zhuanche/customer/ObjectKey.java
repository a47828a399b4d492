/*
 * Wraps any non-null object as a Glide cache key. Equality and hash code come from the wrapped
 * object, and the disk cache key is built from the bytes of its toString() in the Key charset.
 */
package com.cynevia.zhuanche.customer;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link com.bumptech.glide.load.Key} for using an arbitrary object instance directly as the cache key.
 */
public final class ObjectKey implements Key {
  private final Object object;

  public ObjectKey(Object object) {
    // Rejecting null here means equals, hashCode and toString can use the object without null
    // checks.
    Preconditions.checkNotNull(object);
    this.object = object;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }

  @Override
  public void updateDiskCacheKey(MessageDigest digest) {
    digest.update(object.toString().getBytes(CHARSET));
  }
}
