package ui.paint

import android.graphics.Paint

/** Creates paint in stroke mode */
object StrokePaintSupplier : () -> Paint {
    /**
     * Each call builds a new Paint, so callers may change it freely.
     */
    override fun invoke(): Paint {
        val paint: Paint = Paint() // not using anti alias here
        paint.style = Paint.Style.STROKE
        return paint
    }
}
