/*
 * Abstract binding base that only holds a TagItem in its data field for subclasses to bind.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TagItem;

public abstract class ItemBaseBinding2 extends ViewDataBinding {
    public TagItem data;

    public ItemBaseBinding2(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }
}
