/*
 * Named option whose identity is only its key. equals and hashCode use the key, never the value or
 * updater, so two options with key "size" and values 1 and 2 are equal and collide in a set. of
 * builds an option whose updater ignores every input.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option2<T> {

    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T value;
    public final Updater<T> updater;
    public final String key;
    public volatile byte[] cachedKeyBytes;

    /**
     * TextUtils.isEmpty is true for both null and "", so either key throws here.
     */
    public Option2(String key, T value, Updater<T> updater) {
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Argument order is value then key, the reverse of the constructor.
     */
    public static Option2 of(Object value, String key) {
        return new Option2<>(key, value, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option2) {
            Option2<?> other = (Option2<?>) o;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
