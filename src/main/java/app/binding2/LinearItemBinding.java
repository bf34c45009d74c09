/*
 * Abstract data-binding base for a layout rooted at a LinearLayout. The constructor stores that
 * root view, and subclasses implement setItem for a ProjectDetailItem kept in the public item
 * field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.detail.ProjectDetailItem;

public abstract class LinearItemBinding extends ViewDataBinding {
    public ProjectDetailItem item;

    public final LinearLayout rootLayout;

    public LinearItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
    }

    public abstract void setItem(ProjectDetailItem item);
}
