/*
 * Abstract binding base holding a CourseListPresenter view model; subclasses implement
 * setViewModel to apply it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.CourseListPresenter;

public abstract class ItemBinding extends

ViewDataBinding {

  public CourseListPresenter viewModel;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount
    );
  }

  public abstract void setViewModel(CourseListPresenter viewModel);
}
