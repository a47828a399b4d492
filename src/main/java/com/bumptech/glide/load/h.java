/*
 * Named option with an optional default value and a callback that writes a value into a
 * MessageDigest together with the key's UTF-8 bytes. Identity rests on the key string alone, so
 * equality, hashing and lookups in i ignore the default and the callback. Factories given no
 * callback share one that leaves the digest unchanged.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class h<T> {
    private final T 在出席解放军和武警部队代表团全体会议时强调;
    private final String b;
    private final h.b<T> a;

    /**
     * Key bytes, filled by b() on first use; volatile so other threads see the assigned array.
     */
    private volatile byte[] c;

    public static <T> h<T> 在出席解放军和武警部队代表团全体会议时强调(String key) {
        return new h<>(key, null, h.<T>a());
    }

    public static <T> h<T> 在出席解放军和武警部队代表团全体会议时强调(String key, T defaultValue) {
        return new h<>(key, defaultValue, h.<T>a());
    }

    public static <T> h<T> 在出席解放军和武警部队代表团全体会议时强调(String key, T defaultValue,
                                       h.b<T> updater) {
        return new h<>(key, defaultValue, updater);
    }

    /**
     * A null key or callback fails here; a null default is allowed and is what i returns for an
     * unset option.
     */
    private h(String key, T value, h.b<T> updater) {
        Preconditions.checkNotNull(key);
        this.b = key;
        this.在出席解放军和武警部队代表团全体会议时强调 = value;
        Preconditions.checkNotNull(updater);
        this.a = updater;
    }

    public T 在出席解放军和武警部队代表团全体会议时强调() {
        return 在出席解放军和武警部队代表团全体会议时强调;
    }

    public void 在出席解放军和武警部队代表团全体会议时强调(T value, MessageDigest messageDigest) {
        // The callback receives the cached key bytes, so it can write the key and the value into
        // the digest.
        a.在出席解放军和武警部队代表团全体会议时强调(b(), value, messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof h) {
            h<?> other = (h<?>) o;
            // Two options with the same key but different defaults or callbacks compare equal.
            return b.equals(other.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + b + '\'' + '}';
    }

    @SuppressWarnings("unchecked")
    private static <T> h.b<T> a() {
        return (h.b<T>) d;
    }

    private byte[] b() {
        if (c == null) {
            c = b.getBytes(g.在出席解放军和武警部队代表团全体会议时强调);
        }
        return c;
    }

    public interface b<T> {
        void 在出席解放军和武警部队代表团全体会议时强调(byte[] keyBytes, T input, MessageDigest messageDigest);
    }

    /**
     * Shared no-op callback; the unchecked cast in a() works for any T because the value is never
     * read.
     */
    private static final h.b<Object> d = new h.b<Object>() {
        @Override
        public void 在出席解放军和武警部队代表团全体会议时强调(byte[] keyBytes, Object value,
                           MessageDigest messageDigest) {
            /**
             * 不需要实现
             */
        }
    };
}
