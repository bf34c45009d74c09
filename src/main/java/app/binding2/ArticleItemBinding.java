/*
 * Abstract data-binding base for a layout bound to one ArticleItem; the concrete subclass does the
 * binding and the public model field holds the current item, which may be null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.item.ArticleItem;

public abstract class ArticleItemBinding extends ViewDataBinding {
    @Nullable
    public ArticleItem model;

    public ArticleItemBinding(Object bindingComponent,
                              View _root,
                              int _localFieldCount) {
        super(bindingComponent, _root, _localFieldCount);
    }

}
