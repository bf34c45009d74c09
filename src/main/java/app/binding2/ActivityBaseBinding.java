/*
 * Abstract data-binding base that holds an ArticleDetail in the public data field and leaves
 * setData to each concrete layout binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.detail.ArticleDetail;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    public ArticleDetail data;

    public ActivityBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setData(ArticleDetail data);
}
