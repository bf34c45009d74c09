/*
 * Lets a Drawable transition factory serve another resource type R. The delegate factory picks the
 * transition for each load. The returned wrapper converts each R to a Bitmap through the
 * subclass's toBitmap, wraps it in a BitmapDrawable and passes that to the delegate transition.
 * Subclasses supply only the conversion.
 */
package app.imageload;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public abstract class DrawableTranscoder<R> implements app.imageload.TransitionFactory<R> {

    public final app.imageload.TransitionFactory<Drawable> delegate;

    public DrawableTranscoder(app.imageload.TransitionFactory<Drawable> delegate) {
        this.delegate = delegate;
    }

    @Override
    public app.imageload.Transition<R> createTransition(DataSource dataSource, boolean isFirstResource) {
        Transition<Drawable> transition = delegate.createTransition(dataSource, isFirstResource);
        // The wrapper keeps the delegate's choice. If the delegate returns NoTransition, the
        // result is still false, although toBitmap has already run.
        return new ResourceWrapper(transition);
    }

    public abstract Bitmap toBitmap(R resource);

    public final class ResourceWrapper implements app.imageload.Transition<R> {
        public final app.imageload.Transition<Drawable> delegate;

        public ResourceWrapper(app.imageload.Transition<Drawable> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean transition(R current, app.imageload.Transition.Target adapter) {
            Resources resources = adapter.getView().getResources();
            // Taking Resources from the target's view lets the BitmapDrawable use that display's
            // density.
            BitmapDrawable drawable = new BitmapDrawable(resources, toBitmap(current));
            return delegate.transition(drawable, adapter);
        }
    }
}
