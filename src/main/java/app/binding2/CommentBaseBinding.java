/*
 * Abstract binding type that other bindings hold for an included title layout: a RelativeLayout
 * container plus a PageViewModel comment field, which subclasses assign in setComment.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.base.PageViewModel;

public abstract class CommentBaseBinding extends ViewDataBinding {

    public PageViewModel comment;
    public final RelativeLayout container;

    public CommentBaseBinding(Object bindingComponent, View view, int localFieldCount,
                              RelativeLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
    }

    public abstract void setComment(PageViewModel comment);
}
