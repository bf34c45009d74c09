/*
 * Base for radio group bindings, holding the RadioOptionsModel whose options subclasses place into
 * their group view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.RadioOptionsModel;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public RadioOptionsModel model;
    public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
