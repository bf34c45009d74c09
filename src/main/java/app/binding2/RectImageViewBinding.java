/*
 * Abstract ViewDataBinding base for a layout with one RectImageView, kept in mImage, plus a
 * CategoryPresenter.ProductItem variable held in mCommentTitle; subclasses supply the image view
 * at construction.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.CategoryPresenter;
import com.selrevan.base.view.RectImageView;

public abstract class RectImageViewBinding extends ViewDataBinding {
  public final RectImageView mImage;

  public CategoryPresenter.ProductItem mCommentTitle;

  public RectImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImage = image;
  }
}
