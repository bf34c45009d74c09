/*
 * Abstract data-binding base that keeps a TagSelectItem in a public field and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TagSelectItem;

public abstract class TagBaseBinding extends ViewDataBinding {

    // variables
    public TagSelectItem item;

    public TagBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
