/*
 * Abstract data-binding base holding one CommentItem2 as viewModel; subclasses decide how
 * setViewModel stores and binds it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import memodel.CommentItem2;

public abstract class SingleFieldBinding extends ViewDataBinding {

    public CommentItem2 viewModel;

    public SingleFieldBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(CommentItem2 item);
}
