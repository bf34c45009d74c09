/*
 * Abstract data binding base that exposes a mutable MsgItem field and forwards its constructor
 * arguments unchanged to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.MsgItem;

public abstract class ItemContentBinding extends ViewDataBinding {
    public MsgItem content;

    public ItemContentBinding(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }
}
