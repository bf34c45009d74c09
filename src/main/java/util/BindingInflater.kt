/*
 * Wraps DataBindingUtil so that callers get a typed data binding. Every overload that takes an
 * Activity, including both inflate variants, sets the layout as that activity's content instead of
 * returning a detached view. The LayoutInflater overloads inflate the layout into an optional
 * parent.
 */
package util

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

object BindingInflater {

    fun <T : ViewDataBinding> setContentView(activity: Activity, @LayoutRes layoutId: Int): T =
        DataBindingUtil.setContentView(activity, layoutId)

    fun <T : ViewDataBinding> setContentItem(activity: Activity, @LayoutRes layoutId: Int): T = setContentView(activity, layoutId)

    fun <T : ViewDataBinding> inflate(activity: Activity, @LayoutRes layoutId: Int): T = setContentView(activity, layoutId)

    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup?, attach: Boolean): T =
        DataBindingUtil.inflate(inflater, layoutId, parent, attach)

    /**
     * The JVM name keeps this from clashing with the generic overload, whose erased signature is
     * identical. The explicit type argument below selects that generic overload.
     */
    @JvmName("inflateAny")
    fun inflate(inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup?, attach: Boolean): ViewDataBinding =
        inflate<ViewDataBinding>(inflater, layoutId, parent, attach)
}

fun <T : ViewDataBinding> Activity.inflate(@LayoutRes layoutId: Int): T = BindingInflater.setContentView(this, layoutId)
