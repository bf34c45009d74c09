/*
 * Abstract binding base that holds a TagItem variable for subclasses and passes construction
 * straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TagItem;

public abstract class SourceItemBinding extends ViewDataBinding {
    public TagItem item;
    public SourceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
