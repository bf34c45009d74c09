package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrevan.ycjy.activity.ListActivity;

/**
 * Binding for {@link ListActivity.ListViewModel} variables and UI elements.
 */
public abstract class ListBinding2 extends ViewDataBinding {

    /**
     * The view model associated with this layout.
     */
    public ListActivity.ListViewModel viewModel;

    /**
     * Instantiates a new binder for the given view hierarchy.

     * @param bindingComponent compile-time component provided for binding setup.
     * @param root The root view of the inflated view hierarchy.
     * @param localFieldCount The number of fields for the viewModel listener for the given
     *                        properties.
     */
    public ListBinding2(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount goes to ViewDataBinding, which reserves that many observed-field slots
        // for the view model.
        super(bindingComponent, root, localFieldCount);
        
    }

    /**
     * Concrete bindings implement this to take a new view model for the layout.
     */
    public abstract void setViewModel(ListActivity.ListViewModel ViewModel);

}
