package app.cache;

import resource.Resource;

/**
 * Encoder for resources that also picks an EncodeStrategy from the given options.
 */
public interface OptionsKeyFactory<T> extends Encoder<Resource<T>> {
	com.bumptech.glide.load.EncodeStrategy getCacheKey(Options options);
}
