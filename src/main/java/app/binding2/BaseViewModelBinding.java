/*
 * Declares the abstract base for bindings in this package: it keeps a public BindableModel field,
 * and subclasses must accept one through setModel.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import memodel.BindableModel;

abstract public class BaseViewModelBinding extends ViewDataBinding {
    public BindableModel model;

    public BaseViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(BindableModel Model);
}
