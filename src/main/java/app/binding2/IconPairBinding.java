/*
 * Abstract data binding base that keeps two image views, left and right, received from a subclass
 * constructor as final public fields, and passes the remaining arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

    public final ImageView iconLeft;
    public final ImageView iconRight;

    public IconPairBinding(Object component, View root, int fieldCount, ImageView iconLeft,
                           ImageView iconRight) {
        super(component,root, fieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }
}
