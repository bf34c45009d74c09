/*
 * Abstract binding base that keeps the indicator and ViewPager views from the inflated layout,
 * plus a ProductDetail view model. Subclasses set and apply the model through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.detail.ProductDetail;
import com.selrevan.base.view.CircleFlowIndicator;

public abstract class IndicatorPagerBinding extends

ViewDataBinding {

  public final CircleFlowIndicator indicator;
  public final ViewPager pager;

  public ProductDetail viewModel;

  public IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleFlowIndicator indicator, LinearLayout indicatorContainer, ViewPager pager
  ) {
    super(_bindingComponent, _root, _localFieldCount
    );
    this.indicator = indicator;
    this.pager = pager;
  }

  public abstract void setViewModel(ProductDetail viewModel);
}
