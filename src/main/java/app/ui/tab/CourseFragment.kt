/*
 * Hosts a course list bound to a CourseListPresenter, which is created lazily from the host
 * activity when onCreateView first reads it. loadCategories runs on every resume and every unhide,
 * because onResume forwards to onHiddenChanged with the current hidden state and hidden calls
 * return early.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.UnderDevelopmentFragment
import app.binding2.ItemBinding
import app.category.CourseListPresenter
import app.util.inflateBinding
import com.selrevan.ycjy.R

@SuppressLint("UseRequireInsteadOfGet")
class CourseFragment : UnderDevelopmentFragment() {

    val model by lazy { CourseListPresenter(baseActivity!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflateBinding<ItemBinding>(R.layout.fragment_course, container, false)

        binding.setViewModel(model)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            return

        model.loadCategories()
    }

    override fun onResume() {
        super.onResume()
        onHiddenChanged(isHidden)
    }
}
