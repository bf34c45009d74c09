/*
 * Abstract data-binding base for a layout whose view model is a TextItem, kept in a public field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TextItem;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

  public TextItem viewModel;

  public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
