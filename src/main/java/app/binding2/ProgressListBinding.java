/*
 * Base for a binding that exposes a ProgressBar and holds a list of ArticleItem plus a nullable
 * Boolean loading flag; subclasses implement both setters to store and bind these values.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.ui.item.ArticleItem;

import java.util.ArrayList;

public abstract class ProgressListBinding extends ViewDataBinding {
	public final ProgressBar progressBar;

	public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
	}

	public ArrayList<ArticleItem> items;

	public abstract void setItems(ArrayList<ArticleItem> item);

	public Boolean loading;

	public abstract void setLoading(Boolean item);

}
