/*
 * Shows a list of observable items in a RecyclerView through data binding, optionally followed by
 * one footer row that a FooterCallback handles. The view type doubles as the layout id.
 * BindingItem rows report their own layout and binding variable, other items use type 0 with
 * layoutId and variableId, and type 1 marks the footer. onCreateViewHolder inflates a view per
 * type, and onBindViewHolder sets the item on the holder's binding.
 */
package app.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.PageViewModel
import com.selrevan.mylibrary.BaseActivity
import util.BindingInflater

class ItemListAdapter constructor(data: ArrayList<out BindingItem>, var footerCallback: FooterCallback? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as a plain reference, so setItems swaps the list and triggers a full refresh.
     */
    private var items: ArrayList<out BaseObservable> = data
    /**
     * Must be set, together with variableId, before any item that is not a BindingItem is shown,
     * because they are force-unwrapped for type 0.
     */
    var layoutId: Int? = null //万一别人不使用BindingItem来设置layout
    var variableId: Int? = null

    fun setItems(data: ArrayList<out BaseObservable>) {
        this.items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A footer adds one row after the items; for example, 3 items give a count of 4.
        return when (footerCallback) {
            null -> items.size
            else -> items.size + 1
        }
    }

    override fun getItemViewType(i: Int): Int {
        // Positions at or past items.size are the footer; with 3 items, position 3 yields type 1.
        return when (i < items.size) {
            true -> {
                val item = items[i]
                when (item is BindingItem) {
                    true -> item.getViewType()
                    else -> 0
                }
            }
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            // The footer receives the full count including itself, 4 in the 3-item example.
            1 -> footerCallback!!.bindFooter(itemCount)
            else -> {
                val item = items[position]
                if (viewType == 0) {
                    holder as BindingViewHolder
                    holder.binding.setVariable(variableId!!, item)
                } else {
                    holder as BindingViewHolder
                    holder.binding.setVariable((item as BindingItem).getBindingVariable(), item)
                }
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            1 -> footerCallback!!.createFooterViewHolder(parent)
            else -> {
                val layout = when (i) {
                    // Type 0 falls back to layoutId; any other type is itself the layout resource.
                    0 -> layoutId!!
                    else -> i /*viewType*/
                }
                val inflater = LayoutInflater.from(parent.context)
                val binding = BindingInflater.inflate(inflater, layout, parent, false)
                BindingViewHolder(binding.root).also { it.binding = binding }
            }
        }
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal lateinit var binding: ViewDataBinding  //Item View 对应的 binding
    }

    /**
     * Subclasses override layoutRes, and override variableId if their layout uses a different
     * binding variable.
     */
    abstract class BindingItem(activity: BaseActivity? = null) : PageViewModel(activity) {
        open val layoutRes: Int = 0
        open val variableId: Int = 38

        @LayoutRes
        open fun getViewType(): Int = layoutRes

        //item 在 layout 中对应的 BR 变量 id
        open fun getBindingVariable(): Int = variableId
    }
}
