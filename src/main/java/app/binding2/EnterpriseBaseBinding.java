/*
 * Abstract binding base holding the EnterpriseItem that subclasses such as EnterpriseCardBinding
 * read when binding their views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.EnterpriseItem;

public abstract class EnterpriseBaseBinding extends ViewDataBinding {
    public EnterpriseItem item;

    public EnterpriseBaseBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }
}
