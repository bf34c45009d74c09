/*
 * Abstract data binding base that exposes a mutable TagSelectItem field and forwards its
 * constructor arguments unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TagSelectItem;

public abstract class ItemListBinding extends ViewDataBinding {
    public TagSelectItem list;

    public ItemListBinding(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }
}
