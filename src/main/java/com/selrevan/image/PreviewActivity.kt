/*
 * Shows a list of image URLs or paths in a swipeable pager, with previous and next buttons and a
 * position title. onCreate builds one zoomable image view per URL, tagged with its source, and
 * hands them to ImagePagerAdapter, which starts loading a view when the pager instantiates it.
 * PageChangeListener keeps index and the title in step with the selected page.
 */
package com.selrevan.image

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.selrevan.mylibrary.BaseActivity
import app.binding.PagerBinding
import app.download.DownloadListener
import util.AppContext
import util.BindingInflater
import app.download.downloadFile
import java.io.File

class PreviewActivity : BaseActivity() {
    var index: Int? = null
    var urls: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate so urls and index are set before the check below;
        // a saved bundle is used in place of the launching intent.
        if (savedInstanceState != null) PreviewActivityExtras.readBundle(this, savedInstanceState) else PreviewActivityExtras.readIntent(this)
        super.onCreate(savedInstanceState)
        if (urls.isNullOrEmpty()) {
            finish()
            return
        }
        val b = BindingInflater.setContentView(this, R.layout.preview) as PagerBinding
        b.topImage.setOnClickListener { finish() }
        b.leftImage.setOnClickListener {
            val i = b.pager.currentItem
            if (i > 0) b.pager.setCurrentItem(i - 1, true) else AppContext.toast("没有更多了...")
        }
        b.rightImage.setOnClickListener {
            val i = b.pager.currentItem
            if (i < urls!!.size - 1) b.pager.setCurrentItem(i + 1, true) else AppContext.toast("没有更多了...")
        }
        // Views are created up front and kept for the activity's life; the adapter only attaches
        // them to and detaches them from the pager.
        val images = urls!!.map {
            SubsamplingScaleImageView(this).also { siv ->
                siv.tag = it
            }
        }
        b.pager.adapter = ImagePagerAdapter(images)
        b.pager.addOnPageChangeListener(PageChangeListener(b))
        val idx = index ?: 0
        // Page 0 is already current, so no selection is reported and the title is set here. Any
        // other index goes through onPageSelected, which writes the title.
        if (idx == 0) {
            b.titleLabel.text = "1/${urls!!.size}"
        } else {
            b.pager.setCurrentItem(idx)
        }
        // A single image gets no navigation or position title.
        if (urls?.size == 1) {
            b.leftImage.visibility = View.GONE
            b.rightImage.visibility = View.GONE
            b.titleLabel.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        PreviewActivityExtras.writeBundle(this, outState)
        super.onSaveInstanceState(outState)
    }

    class ImagePagerAdapter(private val list: List<SubsamplingScaleImageView>) : PagerAdapter() {
        private val placeholder = ImageSource.resource(android.R.drawable.ic_menu_gallery)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val siv = list[position]
            container.addView(siv)

            // The tag starts as the String source and becomes the downloaded File once an http
            // download succeeds, so later instantiations load the local file without downloading
            // again.
            val tag = siv.tag
            if (tag is File) {
                siv.setImage(ImageSource.uri(Uri.fromFile(tag)))
                return siv
            }
            val url = tag as String
            if (url.startsWith("http")) {
                siv.setImage(placeholder)
                downloadFile(url, object : DownloadListener() {
                    override fun onSuccess(filePath: File) {
                        siv.tag = filePath
                        siv.setImage(ImageSource.uri(Uri.fromFile(filePath)))
                    }
                })
            } else {
                // Strings that do not start with http are passed on as URIs unchanged.
                siv.setImage(ImageSource.uri(url))
            }
            return siv
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as? View)
        }

        /**
         * instantiateItem returns the view itself as the page key, so comparing the two is enough.
         */
        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun getCount() = list.size
    }

    private inner class PageChangeListener(private val b: PagerBinding) : ViewPager.OnPageChangeListener {
        private var dragging = false

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // While a drag is in progress, a zero pixel offset means the page is not moving, as
            // when pulling past the first or last page, so the no-more toast is shown.
            if (b.pager.childCount > 1 && positionOffsetPixels == 0 && dragging) {
                AppContext.toast("没有更多了...")
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            dragging = state == ViewPager.SCROLL_STATE_DRAGGING
        }

        override fun onPageSelected(position: Int) {
            index = position
            b.titleLabel.text = "${position + 1}/${urls!!.size}"
        }
    }

    companion object
}
