/*
 * Creates a fresh round-capped, anti-aliased stroke Paint per call, taking its stroke width from
 * the view's current arcPadding and using a fixed color.
 */
package ui.paint

import android.graphics.Paint
import com.selrevan.base.view.ProgressAutoArcView

class ProgressArcPaint(private val view: ProgressAutoArcView) : () -> Paint {
    override fun invoke(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = view.arcPadding
        paint.color = -0xd0d0e
        paint.isAntiAlias = true
        return paint
    }
}
