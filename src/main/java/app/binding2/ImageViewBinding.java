/*
 * Abstract data binding for a layout with one ImageView: the constructor stores that view, and
 * subclasses hold a ClassItem in viewModel and do the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ClassItem;

public abstract class ImageViewBinding extends ViewDataBinding {

  public final ImageView imageView;

  public ClassItem viewModel;

  public ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView imageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

}
