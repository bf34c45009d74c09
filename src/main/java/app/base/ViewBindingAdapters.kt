/*
 * Supplies data-binding helpers: filling a LinearLayout with one bound child per item, showing
 * HTML text, and attaching adapters or item lists to a RecyclerView. A RecyclerView without a
 * layout manager gets a vertical LinearLayoutManager. setAdapter and the LinearLayout setItems
 * only delegate to the main helpers.
 */
package app.base

import android.text.Html
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.ItemListAdapter
import util.BindingInflater

/**
 *dataBinding 的扩展方法,对于一些属性(如htmlText)无法在xml中作用,用该类做逻辑性自定义
 */
object ViewBindingAdapters {
    @JvmStatic
    fun <T : ItemListAdapter.BindingItem> populateLayout(ll: LinearLayout, list: ArrayList<T>?) {
        // Clearing first makes repeated calls replace the children rather than append to them. A
        // null list leaves the layout empty.
        ll.removeAllViews()
        val inflater = LayoutInflater.from(ll.context)
        // An exception stops the loop: items inflated before it stay, and later ones are skipped.
        try {
            list?.forEach {
                // Each item's view type is used as the layout id, the view is attached to ll, and
                // the item is set on its own binding variable.
                BindingInflater.inflate(inflater, it.getViewType(), ll, true).setVariable(
                    it.getBindingVariable(), it
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setHtmlText(tv: TextView, s: String?) {
        tv.text = when {
            // Null or empty input clears the text instead of being parsed.
            s.isNullOrEmpty() -> ""
            else -> Html.fromHtml(s)
        }
    }


    /**
     * 如果不为RecycleView设置layoutManager,它是无法工作的,需要设置一个默认的layoutManager
     */
    @JvmStatic
    fun setAdapterWithLayout(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        // An existing layout manager is kept.
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(rv.context)
        }
        rv.adapter = adapter
    }

    @JvmStatic
    fun setAdapter(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?) = setAdapterWithLayout(rv, adapter)

    @JvmStatic
    fun <T : ItemListAdapter.BindingItem> setItems(ll: LinearLayout, list: ArrayList<T>?) = populateLayout(ll, list)

    /**
     * 如果不为RecycleView设置layoutManager,它是无法工作的,需要设置一个默认的layoutManager
     */
    @BindingAdapter(value = ["setItems"])
    @JvmStatic
    fun <T : ItemListAdapter.BindingItem> setItems(rv: RecyclerView, list: ArrayList<T>?) {
        if (rv.layoutManager == null) {
            rv.layoutManager = LinearLayoutManager(rv.context)
        }
        val adapter = rv.adapter
        val data = list ?: arrayListOf()
        // Reusing an existing ItemListAdapter keeps its footer and layout settings; otherwise a
        // new adapter without a footer is created. A null list becomes an empty one.
        if (adapter != null && adapter is ItemListAdapter) {
            adapter.setItems(data)
        } else {
            rv.adapter = ItemListAdapter(data)
        }
    }
}
