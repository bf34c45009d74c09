/*
 * Base binding that holds a PageViewModel and the search EditText supplied by the subclass
 * constructor, which stays fixed for the binding's life; subclasses define setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.PageViewModel;

public abstract class EditTextBindingBase extends ViewDataBinding {
    public PageViewModel viewModel;
    @NonNull
    public final EditText searchInput;

    public EditTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(@Nullable PageViewModel viewModel);
}
