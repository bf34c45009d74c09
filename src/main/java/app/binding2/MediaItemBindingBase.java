/*
 * Base binding that only holds an ArticleAuthorViewModel in viewModel for subclasses to bind; it
 * declares no views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ArticleAuthorViewModel;

public abstract class MediaItemBindingBase extends ViewDataBinding {
    public ArticleAuthorViewModel viewModel;

    public MediaItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
