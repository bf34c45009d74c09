/*
 * An image view whose corners are handled by RoundedCornerHelper. The helper reads the attributes
 * once at construction and updates its bounds after every size change. It also wraps each draw,
 * and the normal image drawing runs inside it.
 */
package com.selrevan.base.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ui.paint.RoundedCornerHelper

/**
 * ImageView with rounded corners from the CircleFlowIndicator attrs (radius, radiusTopLeft, ..., circular).
 */
class RectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val corners = RoundedCornerHelper(this).apply { readAttributes(context, attrs) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        corners.updateBounds()
    }

    override fun draw(canvas: Canvas) {
        corners.drawWithCorners(canvas) { super.draw(canvas) }
    }
}
