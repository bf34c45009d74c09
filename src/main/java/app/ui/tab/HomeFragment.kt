/*
 * Hosts the home feed, binding a FeedPage model built lazily from the host activity when
 * onCreateView first reads it. onResume forwards to onHiddenChanged, so onTagsLoaded runs on every
 * resume and every unhide, while becoming hidden does nothing.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.UnderDevelopmentFragment
import app.binding2.ItemBinding2
import app.category.FeedPage
import app.util.inflateBinding
import com.selrevan.ycjy.R

@SuppressLint("UseRequireInsteadOfGet")
class HomeFragment : UnderDevelopmentFragment() {

    val model by lazy { FeedPage(baseActivity!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflateBinding<ItemBinding2>(R.layout.fragment_home, container, false)

        binding.setItem(model)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            return

        model.onTagsLoaded()
    }

    override fun onResume() {
        super.onResume()
        onHiddenChanged(isHidden)
    }
}
