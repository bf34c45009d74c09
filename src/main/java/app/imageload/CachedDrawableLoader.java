/*
 * Decides how a loaded drawable is shown. Memory-cache hits get the shared no-op transition. Every
 * other source gets one DrawableTransition, built from limit and enabled the first time it is
 * needed and reused after that.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class CachedDrawableLoader implements TransitionFactory<Drawable> {
    public static class Builder {
        public final int limit;
        public boolean enabled;

        public Builder() {
            // The default limit is 300. enabled stays false unless the caller assigns the public
            // field, because Builder has no setter for it.
            this(300);
        }

        public Builder(int limit) {
            this.limit = limit;
        }

        public CachedDrawableLoader build() {
            return new CachedDrawableLoader(limit, enabled);
        }
    }

    public final int limit;
    public final boolean enabled;
    public DrawableTransition cachedLoader;

    public CachedDrawableLoader(int limit, boolean enabled) {
        this.limit = limit;
        this.enabled = enabled;
    }

    @Override
    public Transition<Drawable> createTransition(DataSource dataSource, boolean isFirstResource) {
        // Every source other than MEMORY_CACHE, such as REMOTE or DATA_DISK_CACHE, falls through
        // to getTransition.
        return (dataSource == DataSource.MEMORY_CACHE) ? NoTransition.getNoTransition() : getTransition();
    }

    public final Transition<Drawable> getTransition() {
        if (cachedLoader == null) {
            cachedLoader = new DrawableTransition(limit, enabled);
        }
        return cachedLoader;
    }
}
