/*
 * Holds a map from Option to chosen value and serves as a cache key. get falls back to an option's
 * default when no value was set, and equals and hashCode delegate to the map. updateDiskCacheKey
 * walks the entries and lets each option's updater write its value into the digest.
 */
package app.cache;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements CacheKey {
    /**
     * Glide's CachedHashCodeArrayMap is used here. Because hashCode delegates to this map, equal
     * option sets produce equal keys.
     */
    public final SimpleArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    public static <T> void updateEntry(Option<T> option, Object value, MessageDigest digest) {
        option.updateDigest((T) value, digest);
    }

    public <T> T get(Option<T> option) {
        // containsKey is checked first, so an explicitly stored null is returned as null instead
        // of being replaced by the option's default.
        return values.containsKey(option) ? (T) this.values.get(option) : option.getValue();
    }

    public void putAll(Options other) {
        // Entries whose keys are equal to existing ones overwrite them.
        this.values.putAll(other.values);
    }

    public <T> Options set(Option<T> option, T value) {
        this.values.put(option, value);
        return this;
    }

    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.values.hashCode();
    }

    public String toString() {
        return "Options{values=" + this.values + '}';
    }

    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are visited in map index order, and options that use the no-op updater
        // contribute nothing to the digest.
        for (int i = 0; i < this.values.size(); ++i) {
            updateEntry(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }
}
