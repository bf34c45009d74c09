/*
 * Abstract data binding for a layout bound to a RoleRegisterPresenter; it declares setItem for
 * subclasses and an item field for the presenter.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.RoleRegisterPresenter;

public abstract class ItemBinding4 extends ViewDataBinding {
    public ItemBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(RoleRegisterPresenter item);

    public RoleRegisterPresenter item;
}
