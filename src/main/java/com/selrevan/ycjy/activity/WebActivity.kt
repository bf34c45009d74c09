/*
 * Shows a web page in a WebFragment below a titled page header. The url and pageTitle fields are
 * filled by WebState before super.onCreate, from the saved bundle on recreation or otherwise from
 * the intent that launch builds. The header title starts as pageTitle, or the app name when that
 * is null, and is replaced by each non-empty title the fragment reports.
 */
package com.selrevan.ycjy.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import app.base.PageViewModel
import binding.binding
import app.binding2.ContainerBinding
import app.intent.WebIntentBuilder
import app.intent.WebState
import app.ui.tab.WebFragment
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R

class WebActivity : BaseActivity() {
    var url: String? = null;
    var pageTitle: String? = null;
    private var wvf: WebFragment? = null;
    /**
     * The activity closes only when canGoBack() does not return true, which also covers a null
     * fragment.
     */
    override fun onBackPressed() {
        if (wvf?.canGoBack() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            WebState.restoreFromBundle(this, savedInstanceState)
        } else {
            WebState.restoreFromIntent(this)
        }
        super.onCreate(savedInstanceState)

        binding = this.binding(R.layout.activity_fragment)
        val item = PageViewModel(this)
        item.titleText = pageTitle ?: getString(R.string.app_name)
        binding.setItem(item)

        binding.container.setBackgroundColor(Color.WHITE)

        // Reuses the fragment the framework restored into R.id.fl, so only a new instance is added
        // and recreation does not stack a second one. A null url is passed to newInstance as an
        // empty string.
        val restored = supportFragmentManager.findFragmentById(R.id.fl) as? WebFragment
        wvf = restored ?: WebFragment.newInstance(this.url ?: "")
        wvf!!.setOnTitleChanged {
            if (it.isNotEmpty()) {
                binding.item?.titleText = it
            }
        }
        if (restored == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl, wvf!!)
                    .commit()
        }
    }

    private lateinit var binding: ContainerBinding


    companion object {
        fun launch(activity: Activity, url: String, title: String?) {
            activity.startActivity(WebIntentBuilder(activity).setTitle(title).setUrl(url).build())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        WebState.saveToBundle(this, outState)
        super.onSaveInstanceState(outState)
    }
}
