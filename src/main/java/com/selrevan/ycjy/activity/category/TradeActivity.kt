/*
 * Lists enterprises for a trade Category. The category travels in the intent from
 * TradeIntentBuilder. TradeStateSaver reads it back ahead of super.onCreate, with restore when a
 * saved Bundle exists and init otherwise. The category then feeds an EnterpriseListModel bound
 * into the trade layout.
 */
package com.selrevan.ycjy.activity.category

import android.os.Bundle
import app.binding2.BaseItemBinding3
import app.browse.EnterpriseListModel
import util.BindingInflater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import com.selrevan.ycjy.bean.Category
import categorynav.TradeIntentBuilder
import categorynav.TradeStateSaver

class TradeActivity : BaseActivity() {

    var category: Category? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            TradeStateSaver.restore(this, savedInstanceState)
        else
            TradeStateSaver.init(this)
        super.onCreate(savedInstanceState)

        // A missing category ends the screen. Returning right after finish skips the inflate and
        // the category!! that would throw on null.
        if (category == null) {
            finish()
            return
        }
        val binding = BindingInflater.inflate<BaseItemBinding3>(this, R.layout.activity_category_trade)
        binding.setItem(EnterpriseListModel(this, category!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        TradeStateSaver.save(this, outState)
        super.onSaveInstanceState(outState)
    }


    companion object {

        fun start(activity: BaseActivity, category: Category) {
            val intent = TradeIntentBuilder(activity)
                    .withCategory(category)
                    .build()
            activity.startActivity(intent)
        }
    }
}
