/*
 * Abstract data-binding base that keeps a FeedPage in a public field and leaves setItem to
 * subclasses.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.FeedPage;

public abstract class ItemBinding2 extends ViewDataBinding {
    public FeedPage item;

    public ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(FeedPage item);
}
