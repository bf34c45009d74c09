/*
 * Abstract binding type holding a RelativeLayout container, a TextView title and a PageViewModel
 * comment. NotificationBarBinding extends it, filling both views from its id-mapped slots, and
 * subclasses assign comment in setComment.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.PageViewModel;

public abstract class CommentTitleBaseBinding extends ViewDataBinding {

    public PageViewModel comment;
    public final RelativeLayout container;
    public final TextView titleView;

    public CommentTitleBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                   RelativeLayout container, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setComment(PageViewModel comment);
}
