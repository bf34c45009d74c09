/*
 * Abstract binding base that holds a ProductItem variable for subclasses and passes construction
 * straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ProductItem;

public abstract class PlayItemBinding extends ViewDataBinding {
    public ProductItem item;
    public PlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
