/*
 * Supplies fixed toast styling to BaseStyle: text size 24, padding 24 dp, spacing 12 dp, white
 * text and a background with rounded corners. None of the getters use the context they receive.
 */
package app.download

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import toast.BaseStyle

/**
 * @des 默认的UI样式
 */
object DefaultStyle : BaseStyle() {

    override fun getTextSize(context: Context): Float {
        return 24f
    }

    override fun getPaddingDp(context: Context): Int {
        return 24
    }

    override fun getSpacingDp(context: Context): Int {
        return 12
    }

    override fun getTextColor(context: Context): Int {
        return Color.WHITE
    }

    override fun createBackground(context: Context): Drawable {
        // A new drawable is built on each call, so no two callers share one mutable background.
        val drawable = GradientDrawable()
        drawable.setColor(0x99000000.toInt())
        drawable.cornerRadius = 5f
        return drawable
    }

}
