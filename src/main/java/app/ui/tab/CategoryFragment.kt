/*
 * Shows category options in a grid bound to a CategoryPresenter. A span lookup lets some row types
 * stretch across the grid. The presenter is refreshed on every resume and every unhide, because
 * onResume forwards to onHiddenChanged with the current hidden state.
 */
package app.ui.tab

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.base.UnderDevelopmentFragment
import app.binding2.OptionListBaseBinding
import app.category.CategoryPresenter
import app.util.inflateBinding
import com.selrevan.ycjy.R

@SuppressLint("UseRequireInsteadOfGet")
class CategoryFragment : UnderDevelopmentFragment() {

    /**
     * Built on first use in onCreateView, so baseActivity must be non-null by then.
     */
    val model by lazy { CategoryPresenter(baseActivity!!) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflateBinding<OptionListBaseBinding>(R.layout.fragment_category, container, false)

        val layoutManager = binding.listView.layoutManager
        // The lookup is installed only when the layout supplies a grid layout manager.
        if (layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
            layoutManager.spanSizeLookup = CategorySpanLookup(binding)
        }
        binding.setOptions(model)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)
            return

        model.refresh()
    }

    override fun onResume() {
        super.onResume()
        onHiddenChanged(isHidden)
    }

    // Title, project and trade type rows take the full row of three columns
    class CategorySpanLookup(private val binding: OptionListBaseBinding) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With no adapter the type is null and the item takes one span. For example, an
            // item_grid_title row returns 3, while an ordinary option returns 1, so three options
            // share a row.
            val type = binding.listView.adapter?.getItemViewType(position)
            when (type) {
                R.layout.item_grid_title, R.layout.item_category_project, R.layout.item_category_trade_type -> return 3
                else -> return 1
            }
        }
    }
}
