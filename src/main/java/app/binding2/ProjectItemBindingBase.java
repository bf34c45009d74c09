/*
 * Base binding that only holds a ProjectItem in viewModel for subclasses to bind; it declares no
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ProjectItem;

public abstract class ProjectItemBindingBase extends ViewDataBinding {
    public ProjectItem viewModel;

    public ProjectItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
