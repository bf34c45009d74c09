/*
 * Abstract data-binding base that keeps a TextItem in a public field and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.TextItem;

public abstract class ModelBaseBinding2 extends ViewDataBinding {

    // variables
    public TextItem item;

    public ModelBaseBinding2(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
