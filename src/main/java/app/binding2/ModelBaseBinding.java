/*
 * Abstract binding base that keeps an ArticleAuthorViewModel in its model field and requires
 * subclasses to implement setModel.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ArticleAuthorViewModel;

public abstract class ModelBaseBinding extends ViewDataBinding {
    public ArticleAuthorViewModel model;

    public abstract void setModel(ArticleAuthorViewModel articleAuthorViewModel);

    public ModelBaseBinding(Object bindingComponent, View view, int i) {
        super(bindingComponent, view, i);
    }
}
