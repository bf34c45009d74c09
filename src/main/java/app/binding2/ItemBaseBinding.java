/*
 * Abstract binding base that holds a ListItem as data; subclasses implement setData and pass their
 * observable field count upward.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import memodel.ListItem;

public abstract class ItemBaseBinding extends ViewDataBinding {

  public ListItem data;

  public abstract void setData(ListItem data);

	public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
