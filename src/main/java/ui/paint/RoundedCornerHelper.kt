/*
 * Gives a view rounded corners by drawing it into an offscreen layer and then painting a corner
 * wedge at each corner with a DST_OUT paint, which erases those pixels from the layer.
 * readAttributes must run first to set up the paints and radii, updateBounds after measuring to
 * size the layer and, when circular, derive the radii, and drawWithCorners from the view's draw
 * with the normal drawing passed as superCall. Every corner method reuses the one shared path.
 */
package ui.paint

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.download.CircleFlowIndicatorAttrs
import kotlin.math.min

class RoundedCornerHelper(val view: View) {
    private var radiusTopLeft: Float = 0f
    private var radiusTopRight: Float = 0f
    private var radiusBottomLeft: Float = 0f
    private var radiusBottomRight: Float = 0f
    /**
     * When true, updateBounds overwrites all four radii with half the shorter measured side.
     */
    private var circular: Boolean = false
    private val path = Path()
    private val cutPaint = Paint()
    private val layerPaint = Paint()
    private val bounds = RectF()

    /** Draws the view into a separate layer and then cuts the corners out of it. */
    fun drawWithCorners(canvas: Canvas, superCall: () -> Unit) {
        // The layer limits DST_OUT erasing to the view's own pixels; restore then composites the
        // layer back.
        canvas.saveLayer(bounds, layerPaint, Canvas.ALL_SAVE_FLAG)
        superCall()
        drawCorners(canvas, cutPaint)
        canvas.restore()
    }

    fun drawBottomLeft(canvas: Canvas, paint: Paint) {
        // Each wedge lies between the corner's two edges and a quarter arc; with height 100 and
        // radius 10 it runs (0,90), (0,100), (10,100), then arcs back to (0,90). A zero radius
        // collapses it, so nothing is erased.
        val top = getViewHeight().toFloat() - radiusBottomLeft
        path.reset()
        path.moveTo(0f, top)
        path.lineTo(0f, getViewHeight().toFloat())
        path.lineTo(radiusBottomLeft, getViewHeight().toFloat())
        path.arcTo(
                RectF(
                        0f,
                        (getViewHeight() - 2 * radiusBottomLeft).toFloat(),
                        radiusBottomLeft * 2f,
                        getViewHeight().toFloat()),
                90f, 90f)
        path.close()
        canvas.drawPath(path, paint)
    }

    fun drawBottomRight(canvas: Canvas, paint: Paint) {
        val height: Float = getViewHeight().toFloat()
        val width: Float = getViewWidth().toFloat()
        path.reset()
        // The arc starts at 0 degrees, the right edge point (width, height - radius), and sweeps
        // to the bottom edge point.
        path.moveTo(width - radiusBottomRight, height)
        path.lineTo(width, height)
        path.lineTo(width, height - radiusBottomRight)
        val rectF = RectF(
                width - 2 * radiusBottomRight,
                height - 2 * radiusBottomRight,
                width,
                height)
        path.arcTo(
                rectF,
                0f, 90f)
        path.close()
        canvas.drawPath(path, paint)
    }

    fun drawCorners(canvas: Canvas, paint: Paint) {
        drawTopLeft(canvas, paint)
        drawTopRight(canvas, paint)
        drawBottomLeft(canvas, paint)
        drawBottomRight(canvas, paint)
    }

    fun drawTopLeft(canvas: Canvas, paint: Paint) {
        path.reset()
        path.moveTo(0f, radiusTopLeft)
        path.lineTo(0f, 0f)
        path.lineTo(radiusTopLeft, 0f)
        // Sweeping -90 from -90 degrees runs counterclockwise from (radius, 0) to (0, radius),
        // closing the wedge.
        path.arcTo(
                RectF(
                        0f,
                        0f,
                        radiusTopLeft * 2f,
                        radiusTopLeft * 2f
                ),
                -90f, -90f)
        path.close()
        canvas.drawPath(path, paint)
    }

    fun drawTopRight(canvas: Canvas, paint: Paint) {
        val left: Float = getViewWidth().toFloat() - radiusTopRight
        path.reset()
        path.moveTo(left, 0f)
        path.lineTo((getViewWidth().toFloat()), 0f)
        path.lineTo((getViewWidth().toFloat()), radiusTopRight)
        // The arc starts at (width, radius) and sweeps counterclockwise to the top edge point
        // (width - radius, 0).
        path.arcTo(RectF((getViewWidth() - radiusTopRight * 2).toFloat(), 0f, getViewWidth().toFloat(), radiusTopRight * 2f), 0f, -90f)
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Corner shapes use the current laid-out size, while the layer bounds use the measured size.
     */
    private fun getViewHeight(): Int = view.height

    private fun getViewWidth(): Int = view.width

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // DST_OUT erases destination pixels in proportion to source alpha, so an opaque color
        // erases fully.
        cutPaint.color = Color.WHITE
        cutPaint.isAntiAlias = true
        cutPaint.style = Paint.Style.FILL_AND_STROKE
        cutPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        layerPaint.isAntiAlias = true
        layerPaint.xfermode = null
        val typedArray = context.obtainStyledAttributes(attrs, CircleFlowIndicatorAttrs.STYLEABLE)
        // If CIRCULAR is present, no radius attribute is read; otherwise a single RADIUS takes
        // precedence over the per-corner values, which default to 0.
        if (typedArray.hasValue(CircleFlowIndicatorAttrs.CIRCULAR)) {
            circular = typedArray.getBoolean(CircleFlowIndicatorAttrs.CIRCULAR, false)
        } else if (typedArray.hasValue(CircleFlowIndicatorAttrs.RADIUS)) {
            val radius = typedArray.getDimension(CircleFlowIndicatorAttrs.RADIUS, 0.0f)
            radiusTopLeft = radius
            radiusTopRight = radius
            radiusBottomLeft = radius
            radiusBottomRight = radius
        } else {
            radiusTopLeft = typedArray.getDimension(CircleFlowIndicatorAttrs.RADIUS_TOP_LEFT, 0.0f)
            radiusTopRight = typedArray.getDimension(CircleFlowIndicatorAttrs.RADIUS_TOP_RIGHT, 0.0f)
            radiusBottomLeft = typedArray.getDimension(CircleFlowIndicatorAttrs.RADIUS_BOTTOM_LEFT, 0.0f)
            radiusBottomRight = typedArray.getDimension(CircleFlowIndicatorAttrs.RADIUS_BOTTOM_RIGHT, 0.0f)
        }
        // The TypedArray must not be used after recycle.
        typedArray.recycle()
    }

    fun updateBounds() {
        // Measured sizes are used, so this belongs after measuring; an 80 by 120 circular view
        // gets radius 40.
        val width: Float = view.measuredWidth.toFloat()
        val height: Float = view.measuredHeight.toFloat()
        if (circular) {
            val radius = min(width, height) / 2
            radiusTopLeft = radius
            radiusTopRight = radius
            radiusBottomLeft = radius
            radiusBottomRight = radius
        }
        bounds.apply {
            left = 0f
            top = 0f
            right = width
            bottom = height
        }
    }

}
