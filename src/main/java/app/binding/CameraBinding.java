/*
 * Holds typed references to a camera screen's views, namely four corner images, a camera preview
 * and an overlay image, so callers reach them without lookups, while ViewDataBinding runs the
 * binding lifecycle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraBinding extends ViewDataBinding {
    public final ImageView topLeftImage;
    public final ImageView topRightImage;
    public final ImageView bottomLeftImage;
    public final ImageView bottomRightImage;
    public final PreviewView preview;
    public final ImageView overlay;

    /**
     * Each view argument is kept unchanged in its matching final field, and the first three
     * arguments go straight to ViewDataBinding.
     */
    public CameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView topLeftImage, ImageView topRightImage, ImageView bottomLeftImage,
                            ImageView bottomRightImage, PreviewView preview, ImageView overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLeftImage = topLeftImage;
        this.topRightImage = topRightImage;
        this.bottomLeftImage = bottomLeftImage;
        this.bottomRightImage = bottomRightImage;
        this.preview = preview;
        this.overlay = overlay;
    }
}
