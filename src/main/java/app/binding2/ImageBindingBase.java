/*
 * Base binding that holds a ClassItem in viewModel and the ImageView passed in by the subclass
 * constructor, which stays fixed for the binding's life.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.item.ClassItem;

public abstract class ImageBindingBase extends ViewDataBinding {
    public ClassItem viewModel;
    @NonNull
    public final ImageView imageView;

    public ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
