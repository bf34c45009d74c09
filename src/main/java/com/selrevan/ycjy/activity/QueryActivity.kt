/*
 * Runs a search screen whose mode comes from an Int type. QueryState fills `type` from the saved
 * bundle or the launch intent before super.onCreate runs. The layout is then bound to a
 * SearchPresenter. The two select modes, project (3) and enterprise (4), also set a title on the
 * presenter and inflate R.layout.comment_title into a view stub. start() launches those two modes
 * for a result and every other mode as a plain activity.
 */
package com.selrevan.ycjy.activity

import android.os.Bundle
import android.view.MotionEvent
import app.account.SearchPresenter
import app.binding2.ItemBinding3
import app.intent.QueryIntentBuilder
import app.intent.QueryState
import util.AppContext
import util.BindingInflater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R

class QueryActivity : BaseActivity() {
    /**
     * This is filled by QueryState; when it is null the presenter treats the screen as
     * TYPE_ARTICLE.
     */
    var type: Int? = null
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every touch hides the soft keyboard before the event reaches any view, so tapping
        // anywhere dismisses it.
        AppContext.hideKeyboard(this)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            QueryState.restoreFromBundle(this, savedInstanceState)
        } else {
            QueryState.restoreFromIntent(this)
        }
        super.onCreate(savedInstanceState)

        val binding: ItemBinding3 = BindingInflater.setContentItem(this, R.layout.activity_query)
        val presenter = SearchPresenter(this, type ?: TYPE_ARTICLE)
        // Example: type 3 sets the title to "项目" and type 4 sets it to "企业"; types 0 to 2 get no
        // title and leave the stub uninflated.
        if (type == TYPE_SELECT_PROJECT || type == TYPE_SELECT_ENTERPRISE) {
            presenter.titleText = if (type == TYPE_SELECT_PROJECT) "项目" else "企业"
            val vs = binding.observers.viewStub
            // If the binding has no stub, the title layout is skipped and only titleText is set.
            if (vs != null) {
                vs.layoutResource = R.layout.comment_title
                vs.inflate()
            }
        }
        binding.setItem(presenter)
    }

    /**
     * The state is written into the bundle before the base class saves, so onCreate can restore it
     * from savedInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        QueryState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val TYPE_ARTICLE = 0
        const val TYPE_CATEGORY = 1
        const val TYPE_COURSE = 2

        /**
         * 搜索项目
         */
        const val TYPE_SELECT_PROJECT = 3

        /**
         * 搜索企业
         */
        const val TYPE_SELECT_ENTERPRISE = 4

        fun start(activity: BaseActivity, type: Int) {
            val intent = QueryIntentBuilder(activity)
                .setType(type)
                .build()
            // The project search returns to the caller under request code 6 and the enterprise
            // search under 5; the other types get no result back.
            when (type) {
                TYPE_SELECT_PROJECT -> activity.startActivityForResult(intent, 6)
                TYPE_SELECT_ENTERPRISE -> activity.startActivityForResult(intent, 5)
                else -> activity.startActivity(intent)
            }

        }
    }
}
