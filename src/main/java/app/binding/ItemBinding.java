/*
 * Base for list item bindings, holding the ClickableItem that subclasses bind to their views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ClickableItem;

public abstract class ItemBinding extends ViewDataBinding {
    public ClickableItem item;
    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
