/*
 * Declares an abstract data-binding base for an action row. It keeps a title TextView and left and
 * right RelativeLayout panels handed over by the subclass constructor, plus a ShareController
 * handler set through the abstract setHandler.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.ShareController;

public abstract class ItemActionBinding
extends ViewDataBinding {
    public final TextView titleView;
    /**
     * A public field that a subclass's setHandler can fill; nothing in this class writes it.
     */
    public ShareController handler;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;

    public ItemActionBinding(Object object, View view, int localFieldCount, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2) {
        super(object, view, localFieldCount);
        this.titleView = textView;
        this.leftPanel = relativeLayout;
        this.rightPanel = relativeLayout2;
    }

    public abstract void setHandler(ShareController handler);
}
