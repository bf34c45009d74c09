/*
 * Picks a Transition for one load from its DataSource and the isFirstResource flag.
 */
package app.imageload;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    Transition<R> createTransition(DataSource dataSource, boolean isFirstResource);
}
