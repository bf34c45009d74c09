/*
 * Binds a layout that has three text views and no variables, so it only exposes those views. Every
 * binding hook does nothing, and no bindings are ever pending.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * dialog_alert: binding_1 message, binding_2 negative button, binding_3 positive button. No variables.
 */
public class DialogAlertBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView negativeButton;
    public final TextView positiveButton;

    public DialogAlertBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: the root plus the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed objects, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0);
        messageText = (TextView) bindings[1];
        negativeButton = (TextView) bindings[2];
        positiveButton = (TextView) bindings[3];
        // Clears the tag of every mapped view, the root included, before setRootTag puts the
        // binding's own tag on the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings never finds any work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
