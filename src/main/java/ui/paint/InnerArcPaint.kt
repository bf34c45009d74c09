package ui.paint

import android.graphics.Paint
import com.selrevan.base.view.ProgressAutoArcView

class InnerArcPaint(private val view: ProgressAutoArcView) : () -> Paint {
    override fun invoke(): Paint {
        // Style is STROKE. The width is a third of arcPadding, so 12 gives 4.
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = (
            view.arcPadding // divided into 3
        ) / 3
        paint.color = -0xcccd
        paint.isAntiAlias = true
        return paint
    }
}
