/*
 * Base binding that only holds a UserItem in viewModel for subclasses to bind; it declares no
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.UserItem;

public abstract class HeaderItemBindingBase extends ViewDataBinding {

    public UserItem viewModel;

    public HeaderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
