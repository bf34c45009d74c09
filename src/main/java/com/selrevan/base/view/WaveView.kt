/*
 * Plots a rolling bar graph of integer samples pushed through the shared sampleData LiveData, with
 * the mode and the mean drawn as horizontal guide lines. Every WaveView observes that one
 * companion stream from its constructor. Each value goes into a ring buffer and triggers
 * invalidate, so onDraw always redraws from the buffer.
 */
package com.selrevan.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class WaveView : View {
    private val paint = Paint()
    /**
     * Ring buffer with one slot per horizontal pixel of the 1920-wide plot; sampleCount modulo its
     * size is the next slot to write.
     */
    private val samples = IntArray(3 * 640)
    private var sampleCount = 0

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        // The observer is bound to the hosting context, which must be a LifecycleOwner or this
        // cast throws.
        sampleData.observe(context as LifecycleOwner) {
            samples[sampleCount % samples.size] = it
            ++sampleCount
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null || sampleCount <= 0) return

        paint.color = Color.WHITE
        val counter = HashMap<Int, Int>()
        var index = 0
        val n = samples.size
        var s = 0
        for (i in 0 until n) {
            // Walks back from the newest sample. With sampleCount 5, i 0 reads slot 4 and i 6
            // reads ((-2 % 1920) + 1920) % 1920 = 1918. The newest bar sits at x 1920 and each
            // older one a pixel further left, rising from y 1080.
            val sample = samples[((sampleCount - 1 - i) % n + n) % n]
            canvas.drawLine(
                1920f - i,
                1080f,
                1920f - i,
                1080f - sample,
                paint
            )
            s += sample
            counter[sample] = (counter[sample] ?: 0) + 1
        }
        // most frequent sample value; on a tie the larger value wins
        var max = 0
        for ((value, count) in counter) {
            if (count > max) {
                max = count
                index = value
            } else if (count == max) {
                if (index < value) {
                    index = value
                }
            }
        }
        // The mean divides by the full buffer size, so unwritten slots count as zeros until the
        // buffer has filled.
        canvas.drawText("众数：" + index + " 期望值：" + s / n, 0f, 20f, paint)
        paint.color = 0x7700ff00
        canvas.drawLine(0f, 1080f - index.toFloat(), 3f * 640.toFloat(), 1080f - index.toFloat(), paint)
        paint.color = 0x77ff0000
        canvas.drawLine(0f, 1080f - (s / n).toFloat(), 3f * 640.toFloat(), 1080f - (s / n).toFloat(), paint)
    }

    companion object {
        val sampleData = MutableLiveData<Int>()
    }
}
