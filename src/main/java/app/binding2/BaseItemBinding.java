/*
 * Abstract data-binding base for a product list item: it keeps a ProductListModel in a public
 * field and leaves setModel() to subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.browse.ProductListModel;

public abstract class BaseItemBinding extends ViewDataBinding {

    // variables
    public ProductListModel item;

    public BaseItemBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(ProductListModel ProductModel);
}
