/*
 * Static helpers for data-bound views: debounced clicks, image loading with a placeholder,
 * progress and link settings. Debouncing uses the shared lastClickTime and lastClickHash, so every
 * debounced view shares one window.
 */
package com.selrevan.base

import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.selrevan.base.view.ProgressCircleView
import java.text.SimpleDateFormat
import util.AppContext

object ClickUtils {
    var lastClickTime = 0L
    var lastClickHash: Int? = null
    @JvmStatic
    fun loadImage(iv: ImageView, str: String?) {
        Glide.with(iv.context).load(str).dontAnimate()
            .placeholder(R.drawable.shape_corners_2)
            .into(iv)
    }

    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")

    @JvmStatic
    fun setDebouncedClickListener(
        target: View,
        listener: View.OnClickListener?
    ) {
        if(listener != null){
            target.setOnClickListener {
                dispatchDebouncedClick(target, listener, it)
            }
        }
    }

    @JvmStatic
    fun setOnClick(target: View, listener: View.OnClickListener?) = setDebouncedClickListener(target, listener)

    @JvmStatic
    fun dispatchDebouncedClick(
        target: View,
        listener: View.OnClickListener,
        view: View,
    ) {
        // Repeat clicks on the same view within 300 ms are dropped with a toast, and the time only
        // advances on accepted clicks. For example, clicks at 1000, 1250 and 1400 ms give calls at
        // 1000 and 1400. CompoundButton targets are never debounced.
        val t0 = SystemClock.elapsedRealtime()
        if (target !is CompoundButton) {
            if (
                lastClickHash == view.hashCode() && t0-lastClickTime <= 300L) {
                AppContext.showToast(
                    "您点击太频繁了"
                )
            } else {
                listener.onClick(target)
                lastClickTime = t0
            }
        } else {
            listener.onClick(target)
            lastClickTime = t0
        }
        // This is stored for every click, accepted or not, so a click on another view resets the
        // same-view check.
        lastClickHash = target.hashCode()
    }

    @JvmStatic
    fun setProgress(pa: ProgressCircleView, i: Int) {
        pa.setProgress(i.toFloat(), false)
    }

    @JvmStatic
    fun setLinkMovementEnabled(tv: TextView, b: Boolean) {
        if (b) tv.movementMethod = LinkMovementMethod.getInstance()
        else tv.movementMethod = null
    }

}
