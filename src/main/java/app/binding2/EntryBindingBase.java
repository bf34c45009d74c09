/*
 * Base binding that only holds a FocusUserItem in viewModel for subclasses to bind; it declares no
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.FocusUserItem;

public abstract class EntryBindingBase extends ViewDataBinding {

    public FocusUserItem viewModel;

    public EntryBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
