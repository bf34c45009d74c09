/*
 * Declares an abstract data binding that carries a public CommentItem view model, with a setter
 * each concrete layout binding must implement.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import memodel.CommentItem;

public abstract class BaseBinding extends ViewDataBinding {
	public CommentItem viewModel;

	public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
	public abstract void setViewModel(CommentItem viewModel);
}
