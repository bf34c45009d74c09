/*
 * Abstract binding for an empty-state layout. It holds an icon view, a container and a message
 * view passed in by the subclass constructor, plus text, icon and show flag variables that are set
 * through abstract setters. CategoryListBinding sets the icon and text on a full rebind, and calls
 * setShowEmpty() with whether its course list is empty.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding2 extends ViewDataBinding {

    // variables
    public String emptyText;
    public Drawable emptyIcon;
    public Boolean showEmpty;

    public EmptyStateBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.LinearLayout container
        , android.widget.TextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.messageView = messageView;
    }
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView messageView;

    public abstract void setEmptyText(String emptyText);
    public abstract void setEmptyIcon(Drawable emptyIcon);
    public abstract void setShowEmpty(Boolean showEmpty);
}
