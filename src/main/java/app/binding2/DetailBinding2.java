/*
 * Abstract ViewDataBinding base that holds a ProjectItem variable in mDetail; its constructor only
 * forwards component, root and field count.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ProjectItem;

public abstract class DetailBinding2 extends ViewDataBinding {

  public ProjectItem mDetail;

  public DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
