/*
 * Declares an abstract binding that exposes an ArticleAuthorViewModel presenter field, together
 * with an abstract setter that concrete bindings must implement.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ArticleAuthorViewModel;

public abstract class ListBinding extends ViewDataBinding {
	public ArticleAuthorViewModel presenter;

	public ListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	public abstract void setPresenter(ArticleAuthorViewModel presenter);
}
