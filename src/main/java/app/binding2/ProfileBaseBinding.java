/*
 * Abstract data-binding base that only holds an ArticleAuthorViewModel in the user field for its
 * concrete layout binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ArticleAuthorViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    public ArticleAuthorViewModel user;

    public ProfileBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
