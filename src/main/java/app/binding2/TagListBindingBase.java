/*
 * Base binding that holds a PageViewModel and two RecyclerViews, myTagsList and tagsList, passed
 * in by the subclass constructor. Subclasses define setViewModel to store and bind the model.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PageViewModel;

public abstract class TagListBindingBase extends ViewDataBinding {
    public PageViewModel viewModel;
    @NonNull
    public final RecyclerView myTagsList;
    @NonNull
    public final RecyclerView tagsList;

    public TagListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView myTagsList, RecyclerView tagsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myTagsList = myTagsList;
        this.tagsList = tagsList;
    }

    public abstract void setViewModel(@Nullable PageViewModel viewModel);
}
