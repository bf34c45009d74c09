/*
 * Supplies one center-cropped ImageView per pager page and, on tap, opens a preview of every image
 * mapped through toFullUrl. The view itself is the page key that isViewFromObject matches and
 * destroyItem removes.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.api.ViewBindings
import app.api.toFullUrl
import com.selrevan.image.PreviewActivity
import com.selrevan.image.start

/** Product images; with two or more the pager runs on without end, page i showing image i % size. */
class ImagePagerAdapter(private val context: Context, private val images: List<String>) : PagerAdapter() {
    /**
     * With zero images the count is 0, so no page is built and the modulo below cannot divide by
     * zero.
     */
    override fun getCount() = if (images.size > 1) Int.MAX_VALUE else images.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val iv = ImageView(context)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        ViewBindings.loadImage(iv, images[position % images.size])
        // With three images, tapping position 7 opens the preview at index 1.
        iv.setOnClickListener { PreviewActivity.start(context, ArrayList(images.map { it.toFullUrl }), position % images.size) }
        container.addView(iv)
        return iv
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
