/*
 * Abstract data-binding base that adds one public ProductItem field, presenter, and passes its
 * three constructor arguments unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ProductItem;

public abstract class ContentBinding  extends ViewDataBinding {
    public ContentBinding(Object _bindingComponent, View _root, int index) {
        super( _bindingComponent, _root, index);
    }

    public ProductItem presenter;
}
