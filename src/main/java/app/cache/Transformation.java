package app.cache;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

/**
 * Being a CacheKey, each transformation must keep equals, hashCode and digest consistent.
 */
public interface Transformation<T> extends CacheKey {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
