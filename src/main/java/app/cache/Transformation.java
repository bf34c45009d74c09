/*
 * Declares a resource transformation to a target width and height that is also a cache key.
 */
package app.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends CacheKey {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
