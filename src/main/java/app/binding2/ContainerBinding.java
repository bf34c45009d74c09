/*
 * Declares an abstract data-binding base that exposes a FrameLayout container and holds a
 * PageViewModel item, with setItem left to a generated subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.base.PageViewModel;

public abstract class ContainerBinding
extends ViewDataBinding {
    public final FrameLayout container;
    public PageViewModel item;

    public ContainerBinding(Object object, View view, int localFieldCount, FrameLayout frameLayout) {
        super(object, view, localFieldCount);
        this.container = frameLayout;
    }

    public PageViewModel getItem() {
        return this.item;
    }

    public abstract void setItem(PageViewModel item);
}
