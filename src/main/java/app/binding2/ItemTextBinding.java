/*
 * Abstract data-binding base for a layout bound to one TextItem; the concrete subclass does the
 * binding and the public model field holds the current item, which may be null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.item.TextItem;

public abstract class ItemTextBinding extends ViewDataBinding {
    @Nullable
    public TextItem model;

    public ItemTextBinding(Object bindingComponent,
                           View _root,
                           int _localFieldCount) {
        super(bindingComponent, _root, _localFieldCount);
    }

}
