/*
 * Declares an abstract binding that carries a public ProjectItem field and adds nothing to the
 * ViewDataBinding constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ProjectItem;

public abstract class SelectorBinding extends ViewDataBinding {
	public ProjectItem project;

	public SelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
