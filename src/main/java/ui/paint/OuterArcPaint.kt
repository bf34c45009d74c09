/*
 * Builds a new anti-aliased, round-capped stroke Paint on every call, its width read from the
 * view's arcPadding at that moment, with a fixed color.
 */
package ui.paint

import android.graphics.Paint
import com.selrevan.base.view.ProgressAutoArcView

class OuterArcPaint(private val view: ProgressAutoArcView) : () -> Paint {
    override fun invoke(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = view.arcPadding
        paint.color = -0x2400
        paint.isAntiAlias = true
        return paint
    }
}
