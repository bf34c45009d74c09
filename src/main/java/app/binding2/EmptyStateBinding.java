package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ArticleAuthorViewModel;

public abstract class EmptyStateBinding extends ViewDataBinding {

  /**
  * The view model associated with this layout.
  */
  public ArticleAuthorViewModel viewModel;

  /**
  * Instantiates a new binder for the given view hierarchy.

  * @param bindingComponent compile-time component provided for binding setup.
  * @param root The root view of the inflated view hierarchy.
  * @param localFieldCount The number of fields for the viewModel listener for the given
  *                        properties.
  */
  public EmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
    // localFieldCount goes straight to ViewDataBinding, which reserves that many observed-field
    // slots for the view model.
    super(bindingComponent, root, localFieldCount);
  }
}
