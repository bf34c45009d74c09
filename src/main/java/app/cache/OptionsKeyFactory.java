/*
 * Extends Glide's resource Encoder with a method that chooses an EncodeStrategy from a set of
 * Options.
 */
package app.cache;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public interface OptionsKeyFactory<T> extends Encoder<Resource<T>> {
	com.bumptech.glide.load.EncodeStrategy getCacheKey(Options options);
}
