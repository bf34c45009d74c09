/*
 * Abstract data-binding base for a layout whose view model is a ProjectItem, kept in a public
 * field.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ProjectItem;

public abstract class ButtonBarBinding extends ViewDataBinding {

  public ProjectItem viewModel;

  public ButtonBarBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
