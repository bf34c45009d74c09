/*
 * Shows a product list for one Category. start puts the category in an intent. onCreate gets it
 * back through ProductStateSaver: restore after recreation, init on first launch. It then binds a
 * ProductListModel, and onSaveInstanceState saves the category through the same saver.
 */
package com.selrevan.ycjy.activity.category

import android.os.Bundle
import app.binding2.BaseItemBinding
import app.browse.ProductListModel
import util.BindingInflater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Category
import categorynav.ProductIntentBuilder
import categorynav.ProductStateSaver

class ProductActivity : BaseActivity() {

    var category: Category? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            ProductStateSaver.restore(this, savedInstanceState)
        else
            ProductStateSaver.init(this)
        super.onCreate(savedInstanceState)

        // Nothing in this class assigns category, so null here means the saver step found none.
        // Finishing and returning keeps category!! below from throwing.
        if (category == null) {
            finish()
            return
        }
        val binding = BindingInflater.inflate<BaseItemBinding>(this, R.layout.activity_category_product)
        binding.setModel(ProductListModel(this, category!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        ProductStateSaver.save(this, outState)
        super.onSaveInstanceState(outState)
    }


    companion object {

        fun start(activity: BaseActivity, category: Category) {
            val intent = ProductIntentBuilder(activity)
                    .withCategory(category)
                    .build()
            activity.startActivity(intent)
        }
    }
}
