/*
 * Abstract data-binding base that only holds a CheckItem in the option field for its concrete
 * layout binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.CheckItem;

public abstract class UserBaseBinding extends ViewDataBinding {

    public CheckItem option;

    public UserBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
