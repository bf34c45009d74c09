/*
 * Abstract binding base that holds a TagSelectItem in its public data field and passes its
 * constructor arguments unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TagSelectItem;

public abstract class ImageDataBinding extends ViewDataBinding {

    // variables
    public TagSelectItem data;

    public ImageDataBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
