/*
 * Abstract data-binding base for a row bound to a ProjectListModel. It keeps the model in a public
 * field and leaves setItem to subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.browse.ProjectListModel;

public abstract class BaseItemBinding2 extends ViewDataBinding {
    public ProjectListModel item;

    public BaseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ProjectListModel item);
}
