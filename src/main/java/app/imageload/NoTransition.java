/*
 * Provides one shared transition that ignores its arguments and returns false, and one shared
 * factory that returns that same instance for every data source. Neither object holds state or
 * reads its arguments, which is why one instance can be cast to any R.
 */
package app.imageload;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();
    public static final TransitionFactory<?> NO_TRANSITION_FACTORY =
            new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) NO_TRANSITION;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoTransitionFactory() {
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    @Override
    public boolean transition(R current, Target adapter) {
        return false;
    }

    @SuppressWarnings("unchecked")
    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> createTransition(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) NO_TRANSITION;
        }
    }
}
