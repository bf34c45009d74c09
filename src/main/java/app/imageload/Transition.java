package app.imageload;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Applies a loaded resource to a target that exposes its view and lets its current drawable be
 * read and replaced.
 */
public interface Transition<R> {
    interface Target {
        View getView();

        Drawable getDrawable();

        void setDrawable(Drawable drawable);
    }

    boolean transition(R current, Target target);
}
