/*
 * Describes one named option: a non-empty string key, a default value, and an Updater that writes
 * the option's bytes and a given value into a MessageDigest when a disk cache key is built.
 * Equality and hashing use only the key, so two options with the same key but different defaults
 * count as one entry in an Options map. The key's UTF-8 bytes are computed on first use and then
 * reused.
 */
package app.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
    /**
     * Writes nothing, so an option that uses it adds nothing to a digest.
     */
    public static final Option.Updater<Object> NO_OP_UPDATER = new Option.Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T value;
    public final String key;
    public final Updater<T> updater;
    /**
     * Volatile so that a cached array is seen by other threads. Two threads racing on the first
     * call may each encode the key, and they get equal arrays.
     */
    public volatile byte[] keyBytes;

    public static <T> Option<T> of(String key, T value, Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    public static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) NO_OP_UPDATER;
    }

    public static <T> Option<T> keyOnly(String key) {
        return new Option<>(key, null, emptyUpdater());
    }

    public static <T> Option<T> withValue(String key, T value) {
        return new Option<>(key, value, emptyUpdater());
    }

    public Option(String key, T value, Updater<T> updater) {
        // An empty key or a null updater is rejected here by Glide's Preconditions checks.
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    public T getValue() {
        return this.value;
    }

    public final byte[] getKeyBytes() {
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(CacheKey.CHARSET);
        }

        return this.keyBytes;
    }

    /**
     * Only the key is compared: the default value and the updater have no effect on equality.
     */
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    public void updateDigest(T value, MessageDigest digest) {
        // The value to digest is supplied by the caller, not taken from the default, so the same
        // option hashes whatever value an Options instance stored for it.
        updater.update(this.getKeyBytes(), value, digest);
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
