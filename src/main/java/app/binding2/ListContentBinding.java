/*
 * Abstract data-binding base that passes its three constructor arguments straight to
 * ViewDataBinding and adds one public TagSelectItem field, mediator.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TagSelectItem;

public abstract class ListContentBinding  extends ViewDataBinding {
    public ListContentBinding(Object _bindingComponent, View _root, int index) {
        super( _bindingComponent, _root, index);
    }

    public TagSelectItem mediator;
}
