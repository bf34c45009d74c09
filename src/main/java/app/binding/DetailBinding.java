/*
 * Base for item detail bindings, holding the ClickableItem that subclasses read when binding their
 * views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ClickableItem;

public abstract class DetailBinding extends ViewDataBinding {
    public ClickableItem item;
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
