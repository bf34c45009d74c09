/*
 * Wraps Glide's DrawableCrossFadeTransition behind this package's Transition interface. Each call
 * builds a Glide ViewAdapter that reads the view and current drawable from the given Target and
 * writes the new drawable back to it. The boolean result is whatever Glide's cross fade returns.
 */
package app.imageload;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;

/**
 * Glide's cross fade from the target's current drawable to the new one.
 */
public class DrawableTransition implements Transition<Drawable> {
    private final DrawableCrossFadeTransition crossFade;

    public DrawableTransition(int duration, boolean crossFadeEnabled) {
        crossFade = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
    }

    @Override
    public boolean transition(Drawable current, Target target) {
        return crossFade.transition(current, new com.bumptech.glide.request.transition.Transition.ViewAdapter() {
            @Override
            public View getView() {
                return target.getView();
            }

            @Override
            public Drawable getCurrentDrawable() {
                return target.getDrawable();
            }

            @Override
            public void setDrawable(Drawable drawable) {
                target.setDrawable(drawable);
            }
        });
    }
}
