/*
 * Entry screen. Once the splash exits, it forwards a scheme link to a share page, shows a
 * four-page first-run guide, or moves straight on. onCreate installs the splash and hands its exit
 * to initOnSchemeReady. After a scheme navigation succeeds, isScheme is set so onPause finishes
 * the activity. The guide's title, or its image on the last page, calls proceed, which leads to
 * routeToNextScreen. onCreate and onRestoreInstanceState copy extras between the saved state and
 * the intent.
 */
package com.selrevan.ycjy

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.attachToGroup
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.activity.AuthorActivity
import com.selrevan.ycjy.activity.MainActivity
import com.selrevan.ycjy.activity.PermissionsTipActivity
import app.binding2.PagerBinding as ActivityGuideBinding
import app.binding2.IconPairBinding as LayoutGuideBinding
import navigation.UriNavigator
import splash.SplashController
import splash.SplashView
import util.AppContext
import util.BindingInflater
import util.Prefs as LocalStore
import util.Prefs as TokenStore

class GuideActivity : BaseActivity() {

    /**
     * Set only after a scheme link opened a page. onPause then finishes this activity.
     */
    private var isScheme = false

    companion object {
        /**
         * Runs when the splash exits. c is the activity and callback the splash view, which is
         * removed only on the guide path.
         */
        fun initOnSchemeReady(c: GuideActivity, callback: SplashView) {
            val uri = c.intent.data
            val aliasStart = "mw_"
            val aliasFailedDownload = "downloadWhenFailed"
            var alias = ""
            val keys = uri?.queryParameterNames
            // Opened through a scheme link: forward to the first usable share page
            if (c.intent.scheme != null && !keys.isNullOrEmpty()) {
                // Takes the first query key that neither starts with aliasStart nor equals
                // aliasFailedDownload. For keys mw_src and goods, the alias is goods.
                for (key in keys) {
                    if (key.startsWith(aliasStart) || aliasFailedDownload == key) continue
                    alias = key
                    break
                }
                if (alias.isNotEmpty()) {
                    val id = uri?.getQueryParameter(alias)
                    val urlString = "promotioncenter://share/$alias?id=$id"
                    if (UriNavigator.navigate(c, Uri.parse(urlString))) {
                        c.isScheme = true
                        return
                    } else AppContext.toast("页面不存在！")
                }
            }
            // The init flag defaults to true when unset, so a fresh install sees the guide.
            if (LocalStore.getBoolean("init", true)) {
                callback.remove()
                // The permissions tip screen is started first, and the guide content is then set
                // on this activity.
                PermissionsTipActivity.start(c)
                val binding = BindingInflater.setContentView<ActivityGuideBinding>(c, R.layout.activity_guide)
                binding.title.setOnClickListener { c.proceed() }
                // Image taps proceed only on the last of the four pages (index 3). On earlier
                // pages they are ignored.
                binding.image.setOnClickListener { if (binding.pager.currentItem==3) c.proceed() }
                binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Shows the image for the selected page. Any position outside 1..3 falls
                        // back to the first image.
                        binding.image.setImageResource(
                                when (position) {
                                    3 -> R.drawable.ic_guide_4_3
                                    2 -> R.drawable.ic_guide_3_3
                                    1 -> R.drawable.ic_guide_2_3
                                    else -> R.drawable.ic_guide_1_3
                                }
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                binding.pager.setAdapter(object : PagerAdapter() {

                    // All four page views are inflated once and reused, so instantiateItem never
                    // inflates.
                    val views = ArrayList<View>()

                    init {
                        // Page i gets the left and right icons for guide step i+1.
                        for (i in 0..3) {
                            val itemBinding = BindingInflater.inflate<LayoutGuideBinding>(c.layoutInflater, R.layout.layout_guide, null, false)
                            when (i) {
                                3 -> {
                                    itemBinding.iconLeft.setImageResource(R.drawable.ic_guide_4_1)
                                    itemBinding.iconRight.setImageResource(R.drawable.ic_guide_4_2)
                                }
                                2 -> {
                                    itemBinding.iconLeft.setImageResource(R.drawable.ic_guide_3_1)
                                    itemBinding.iconRight.setImageResource(R.drawable.ic_guide_3_2)
                                }
                                1 -> {
                                    itemBinding.iconLeft.setImageResource(R.drawable.ic_guide_2_1)
                                    itemBinding.iconRight.setImageResource(R.drawable.ic_guide_2_2)
                                }
                                else -> {
                                    itemBinding.iconLeft.setImageResource(R.drawable.ic_guide_1_1)
                                    itemBinding.iconRight.setImageResource(R.drawable.ic_guide_1_2)
                                }
                            }
                            views.add(itemBinding.root)
                        }
                    }

                    // Each item key is the view itself, so matching is by identity.
                    override fun isViewFromObject(view: View, obj: Any) = view === obj

                    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                        // Removes the view that instantiateItem returned. With as?, a non-View
                        // object becomes null.
                        container.removeView(obj as? View)
                    }

                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        // getCount is 4, so position is already 0..3 and % 4 leaves it unchanged.
                        return views[position % 4].apply { container.attachToGroup(this) }
                    }

                    override fun getCount() = views.size
                })
            } else c.routeToNextScreen()
        }
    }

    fun proceed() {
        routeToNextScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is merged into the intent before super.onCreate, so saved values can be read
        // from the intent extras.
        if (savedInstanceState != null) intent.putExtras(savedInstanceState)
        super.onCreate(savedInstanceState)
        SplashController.install(this).setOnExitListener { initOnSchemeReady(this, it) }
    }

    override fun onPause() {
        super.onPause()
        if (isScheme) finish()
    }

    fun routeToNextScreen() {
        // An empty stored token sends the user to AuthorActivity, otherwise MainActivity opens.
        // Either way this activity then finishes.
        if (TokenStore.getToken().isEmpty()) AuthorActivity.restart() else openActivity(MainActivity::class.java)
        finish()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val bundle = intent.extras
        // The reverse of onCreate: intent extras are copied into the bundle being restored.
        if (bundle != null) savedInstanceState.putAll(bundle)
    }
}
