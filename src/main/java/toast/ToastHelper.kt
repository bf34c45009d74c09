/*
 * Shows one toast at a time. show posts to the current strategy's main-thread handler, which
 * cancels the previous toast and builds a new one, with a custom TextView when a style is set. It
 * then schedules that toast's cancel after the strategy's duration. The strategy is captured when
 * show is called, so setStrategy does not affect toasts already queued.
 */
package toast

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import util.AppContext

object ToastHelper {

    private var strategy = DurationStrategy()
    private var style: BaseStyle? = null
    private var toast: Toast? = null

    fun setStrategy(strategy: DurationStrategy) {
        this.strategy = strategy
    }

    fun setStyle(style: BaseStyle) {
        this.style = style
    }

    /** Callable from any thread. */
    fun show(text: CharSequence?) {
        // Null or empty text is dropped before anything is posted.
        if (text.isNullOrEmpty()) return
        val s = strategy
        s.post { show(s, text) }
    }

    @Suppress("DEPRECATION")
    private fun show(s: DurationStrategy, text: CharSequence) {
        val context = AppContext.getContext()
        val duration = s.getDuration(text)
        toast?.cancel()
        // Toast offers only two lengths, so durations above 2000 ms pick LENGTH_LONG. The delayed
        // cancel below then ends the toast at the exact duration, for example 3000 ms.
        val t = Toast.makeText(context, text, if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        style?.let { t.view = createView(context, it, text) }
        t.show()
        toast = t
        // The timer cancels its own toast t and not the field, so it cannot cut short a newer
        // toast.
        s.postDelayed({ t.cancel() }, duration.toLong())
    }

    private fun createView(context: Context, style: BaseStyle, text: CharSequence): TextView {
        val density = context.resources.displayMetrics.density
        // The padding is converted from dp to pixels, and the vertical padding is half the
        // horizontal: 12 dp at density 2 gives 24 px at the sides and 12 px at the top and bottom.
        val padding = (style.getPaddingDp(context) * density).toInt()
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize(context))
            setTextColor(style.getTextColor(context))
            setLineSpacing(style.getSpacingDp(context) * density, 1f)
            setPadding(padding, padding / 2, padding, padding / 2)
            background = style.createBackground(context)
        }
    }
}
