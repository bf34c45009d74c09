/*
 * Declares an abstract binding that holds final references to a back ImageView, a
 * CircleFlowIndicator and a ViewPager2. A concrete subclass resolves these views from its layout
 * and passes them to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevan.base.view.CircleFlowIndicator;

public abstract class CircleIndicatorBinding extends ViewDataBinding {
	public final ImageView back;
	public final CircleFlowIndicator indicator;
	public final ViewPager2 pager2;

	public CircleIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, CircleFlowIndicator indicator, ViewPager2 pager2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.back = back;
		this.indicator = indicator;
		this.pager2 = pager2;
	}

}
