/*
 * An observable holder for a list of binding items. Every assignment to options notifies observers
 * of BindingIds.options, even when it assigns the same list again. Changes made inside the list do
 * not notify.
 */
package app.model

import androidx.databinding.BaseObservable
import app.feed.ItemListAdapter

/**
 * The options shown in grid_images_removable.
 */
open class RadioOptionsModel : BaseObservable() {
    var options: ArrayList<ItemListAdapter.BindingItem>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.options)
        }
}
