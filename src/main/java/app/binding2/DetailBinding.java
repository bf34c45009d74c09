/*
 * Abstract data binding for a layout driven by a CommentViewModel; it declares setDetail for
 * subclasses and a viewModel field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import memodel.CommentViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    public abstract void setDetail(CommentViewModel value);

    public CommentViewModel viewModel;

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
