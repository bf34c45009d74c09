/*
 * A generic list screen whose content comes from a ListViewModel subclass named in the clazz
 * extra. start puts that class name and an optional bundle into the intent, and uses
 * startActivityForResult when a requestCode is given. onCreate builds the view model by
 * reflection, binds it and registers it as a lifecycle observer so the subclass can react to
 * lifecycle events. replaceItems rebuilds the list shared with the adapter.
 */
package com.selrevan.ycjy.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.DefaultLifecycleObserver
import app.base.PageViewModel
import app.binding2.ListBinding2
import app.feed.ItemListAdapter
import app.feed.ItemListAdapter.BindingItem
import app.ui.item.CheckItem
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.ycjy.R
import util.inflate

class ListActivity : BaseActivity() {
    private lateinit var viewModel: ListViewModel
    private lateinit var binding: ListBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { intent.putExtras(it) }
        super.onCreate(savedInstanceState)
        val clazz = intent.getStringExtra("clazz")
        // Without clazz the screen finishes, and viewModel and binding stay uninitialized.
        if (clazz == null) {
            finish()
            return
        }
        // The view model class is passed by name and built with this activity
        val c = Class.forName(clazz).getConstructor(BaseActivity::class.java).newInstance(this)
        // A class that is not a ListViewModel fails here with ClassCastException.
        viewModel = c as ListViewModel
        binding = inflate<ListBinding2>(R.layout.activity_list)
        binding.setViewModel(viewModel)
        lifecycle.addObserver(viewModel)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val savedState: Bundle? = intent.extras
        savedState?.let { savedInstanceState.putAll(it) }
    }

    abstract class ListViewModel(val activity: BaseActivity) :
            BaseObservable(),
            DefaultLifecycleObserver {
        open var isEmpty: Boolean = false
            @Bindable
            get() = field
            set(value) {
                field = value
                // binding id of the empty flag
                notifyPropertyChanged(26)
            }

        /**
         * Holds the bundle passed to start, or null when none was given.
         */
        val bundle: Bundle? = activity.intent.getBundleExtra("bundle")
        open val helper = PageViewModel(activity)
        val items = arrayListOf<CheckItem>()
        /**
         * This same list instance is given to the adapter, so clearing and refilling it plus
         * notifyDataSetChanged updates the shown rows.
         */
        val adapterItems = arrayListOf<BindingItem>()
        open val adapter = ItemListAdapter(adapterItems)
        open val emptyText: String = "暂无数据"

        /**
         * Replaces rather than appends: a null list leaves zero rows and isEmpty true, and a list
         * of 3 leaves 3 transformed rows and isEmpty false.
         */
        open fun <T, R : BindingItem> replaceItems(list: ArrayList<T>?, transform: (T) -> R) {
            adapterItems.clear()
            if (list != null)
                for (it in list)
                    adapterItems.add(transform(it))
            isEmpty = adapterItems.isEmpty()
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * A null requestCode starts the screen without expecting a result.
         */
        fun <T : ListViewModel> start(activity: BaseActivity, viewModelClass: Class<T>, requestCode: Int? = null, bundle: Bundle? = null) {
            if (requestCode == null)
                activity.startActivity(Intent(activity, ListActivity::class.java).putExtra("clazz", viewModelClass.name).putExtra("bundle", bundle))
            else
                activity.startActivityForResult(Intent(activity, ListActivity::class.java).putExtra("clazz", viewModelClass.name).putExtra("bundle", bundle), requestCode)
        }
    }
}
