/*
 * Declares an abstract binding that holds a RectImageView passed in by a subclass, plus a public
 * field for a CategoryPresenter.ProjectItem.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.CategoryPresenter;

import com.selrevan.base.view.RectImageView;

public abstract class ImageItemBinding extends ViewDataBinding {
	public final RectImageView image;
	public CategoryPresenter.ProjectItem category;

	public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RectImageView image) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
	}
}
