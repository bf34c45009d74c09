/*
 * Holds typed references to a pager screen's views, namely a top image, a title label, left and
 * right images and a ViewPager, for callers to use directly, while ViewDataBinding runs the
 * lifecycle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    public final ImageView topImage;
    public final TextView titleLabel;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ViewPager pager;
    /**
     * Each view argument is kept unchanged in its final field.
     */
    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView topImage, TextView titleLabel, ImageView leftImage, ImageView rightImage,
            ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.titleLabel = titleLabel;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.pager = pager;
    }
}
