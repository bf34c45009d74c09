/*
 * Abstract data binding base for generated layouts that bind a ProfileItem, which they keep in the
 * public viewModel field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.ProfileItem;

public abstract class BaseDataBinding extends ViewDataBinding {

    public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ProfileItem viewModel;
}
