/*
 * Keeps the footer's TextView in step with state, so every state change and every bind rewrites
 * its text. The size given by bindFooter decides between the two end messages and gates automatic
 * loading. With a size of 1 or less nothing loads on its own, and the end text reads as empty
 * data. loadMore is the single path to onLoadMore and switches to LOADING first, so a tap, a bind
 * and an attach arriving together trigger only one request.
 */
package app.feed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrevan.ycjy.R
import util.AppContext

/**
 * The footer row of a paged list. Shown while ENABLE it asks for the next page; a tap retries.
 */
class LoadMoreFooter(private val onLoadMore: () -> Unit) : FooterCallback {

    enum class LoadMoreState { LOADING, ENABLE, DISABLE, NO }

    private var textView: TextView? = null
    private var size = 0

    var state = LoadMoreState.LOADING
        @JvmName("changeState") set(value) {
            field = value
            show()
        }

    fun setState(state: LoadMoreState) {
        this.state = state
    }

    private fun show() {
        textView?.text = when (state) {
            LoadMoreState.LOADING -> "加载中..."
            LoadMoreState.ENABLE -> "点击加载更多"
            else -> if (size > 1) "没有更多了" else "暂无数据"
        }
    }

    private fun loadMore() {
        if (state != LoadMoreState.ENABLE) return
        state = LoadMoreState.LOADING
        onLoadMore()
    }

    private fun autoLoad() {
        // post defers the load until after the current bind or attach has finished.
        if (state == LoadMoreState.ENABLE && size > 1) textView?.post { loadMore() }
    }

    override fun bindFooter(size: Int) {
        this.size = size
        show()
        autoLoad()
    }

    override fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            val padding = AppContext.dp(12f)
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(context, R.color.item_text_secondary))
            setOnClickListener { loadMore() }
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = autoLoad()
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
        textView = view
        show()
        return object : RecyclerView.ViewHolder(view) {}
    }
}
