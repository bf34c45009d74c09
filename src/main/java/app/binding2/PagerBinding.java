/*
 * Declares an abstract binding that holds a title TextView, an ImageView and a ViewPager. These
 * are supplied once through the constructor by a concrete subclass that looks them up from its
 * layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
	public final TextView title;
	public final ImageView image;
	public final ViewPager pager;

	public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView image, ViewPager pager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.title = title;
		this.image = image;
		this.pager = pager;
	}

}
