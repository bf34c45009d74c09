/*
 * Abstract ViewDataBinding base that holds a CheckItem variable in mSummary; its constructor only
 * forwards component, root and field count.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.CheckItem;

public abstract class SummaryBinding extends ViewDataBinding {

  public CheckItem mSummary;

  public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
