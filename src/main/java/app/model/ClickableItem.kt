package app.model

import android.view.View
import androidx.databinding.BaseObservable

/**
 * An image cell of the image module's grids (item_image_add, item_image_removable).
 */
abstract class ClickableItem : BaseObservable() {
    abstract val imageUrl: String?
    abstract val isIconVisible: Boolean

    abstract fun onClick(view: View)

    abstract fun onIconClick(view: View)
}
