/*
 * A LayoutInflater extension that passes its arguments straight to BindingInflater.inflate and
 * returns the binding as the caller's type T.
 */
package app.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import util.BindingInflater

fun <T : ViewDataBinding> LayoutInflater.inflateBinding(@LayoutRes layoutId: Int, parent: ViewGroup?, attach: Boolean): T =
    BindingInflater.inflate<T>(this, layoutId, parent, attach)
