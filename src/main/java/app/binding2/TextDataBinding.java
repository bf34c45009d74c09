/*
 * Abstract binding base that holds an EnterpriseOperatorItem in its public data field and hands
 * its constructor arguments straight to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.EnterpriseOperatorItem;

public abstract class TextDataBinding extends ViewDataBinding {

    // variables
    public EnterpriseOperatorItem data;

    public TextDataBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
