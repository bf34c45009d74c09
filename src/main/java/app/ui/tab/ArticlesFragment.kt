/*
 * Shows the articles of one category in a list with an inline progress bar. newInstance stores the
 * category id in the arguments, and onCreateView restores fields from saved state or those
 * arguments before inflating the binding. Each resume or unhide makes onHiddenChanged fetch the
 * articles and rebuild items. onSaveInstanceState writes the arguments and fields back for the
 * next restore.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.getUserCollectArticles
import app.base.UnderDevelopmentFragment
import app.binding2.ProgressListBinding
import okhttp3.Call
import app.ui.item.ArticleItem
import app.util.inflateBinding
import com.selrevan.ycjy.R

@SuppressLint("UseRequireInsteadOfGet")
class ArticlesFragment : UnderDevelopmentFragment() {

    companion object {
        fun newInstance(categoryId: String?) = ArticlesFragment().apply {
            arguments = ArticlesArgsBuilder().putId(categoryId).build()
        }
    }

    var categoryId: String? = null

    var binding: ProgressListBinding? = null

    /**
     * Progress is shown by toggling the layout's progress bar rather than a dialog, so msg, call
     * and isCancelable are ignored, and a null binding makes this a no-op.
     */
    override fun showProgressDialog(msg: String, call: Call?, isCancelable: Boolean) = run { binding?.progressBar?.visibility = View.VISIBLE }

    override fun dismissProgressDialog(msg: String?) = run { binding?.progressBar?.visibility = View.GONE }

    val items = ArrayList<ArticleItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Saved state takes precedence over the original arguments
        (savedInstanceState ?: arguments)?.let { FragmentStateHelper.restore(this, it) }

        val binding = inflater.inflateBinding<ProgressListBinding>(R.layout.fragment_articles, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            return

        getUserCollectArticles(this, categoryId) {
            // Each response replaces the whole list, so repeated showings never duplicate items.
            items.clear()
            it.list?.forEach {
                items.add(ArticleItem(baseActivity!!, it))
            }
            binding?.setItems(items)
            // A null or empty list leaves the loading state on.
            binding?.setLoading(items.isEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        onHiddenChanged(isHidden)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Arguments are copied first so the saved bundle still carries them alongside the saved
        // fields.
        arguments?.let { outState.putAll(it) }
        FragmentStateHelper.save(this, outState)
        super.onSaveInstanceState(outState)
    }
}
