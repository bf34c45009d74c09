/*
 * An Activity extension that calls BindingInflater.setContentView with the layout and returns the
 * binding as T.
 */
package binding

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import util.BindingInflater

fun <T : ViewDataBinding> Activity.binding(@LayoutRes layoutId: Int): T = BindingInflater.setContentView(this, layoutId)
