/*
 * Shows a product detail screen. The companion fetches the product by id and launches the screen
 * with it. onCreate restores or initializes the product field through ProductStateHelper before
 * super.onCreate, binds it to the layout, and fills an auto-scrolling image pager from the
 * product's comma-separated image string. onSaveInstanceState saves through the same helper.
 */
package com.selrevan.ycjy.activity.detail

import android.os.Bundle
import androidx.core.view.isVisible
import app.api.autoScrollPager
import app.api.getProductAuthDetail
import app.binding2.IndicatorPagerBinding
import app.detail.ProductDetail
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Product
import util.BindingInflater
import detailbuilder.ProductIntentBuilder
import detailbuilder.ProductStateHelper
import adapter.ImagePagerAdapter

class ProductActivity : BaseActivity() {
  companion object {
    fun start(activity: BaseActivity, product: Product) {
      startById(activity, product.id)
    }

    fun startById(activity: BaseActivity, id: String?) {
      // The screen is launched only from inside this callback, so nothing starts until
      // getProductAuthDetail delivers a result.
      activity.getProductAuthDetail(id) {
        val intent = ProductIntentBuilder(activity)
          .setProduct(it)
          .build()
        activity.startActivity(intent)
      }
    }
  }

  var product: Product? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      ProductStateHelper.restoreState(this, savedInstanceState)
    } else {
      ProductStateHelper.initState(this)
    }
    super.onCreate(savedInstanceState)

    // The field starts null, so it is non-null here only if the state helper set it; otherwise the
    // screen closes before any layout is inflated.
    if (product == null) {
      // 先检查
      finish()
      return
    }

    val binding: IndicatorPagerBinding = BindingInflater.inflate(this, R.layout.activity_product_detail)
    binding.setViewModel(ProductDetail(this, product!!))

    binding.pager.autoScrollPager(binding.indicator)
    val images = ArrayList<String>()
    // Empty pieces are skipped: "a.jpg,,b.jpg," yields two images, and a null image string leaves
    // the list empty. With one image or none, the indicator is hidden.
    product!!.image?.split(",")?.forEach {
      if (it.count() > 0) {
        images.add(it)
      }
    }
    binding.pager.adapter = ImagePagerAdapter(this, images)

    binding.indicator.count = images.size
    binding.pager.currentItem = 0
    binding.indicator.currentPosition = binding.pager.currentItem
    binding.indicator.isVisible = images.size > 1
  }

  override fun onSaveInstanceState(outState: Bundle) {
    ProductStateHelper.saveState(this, outState)
    super.onSaveInstanceState(outState)
  }
}
