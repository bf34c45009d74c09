/*
 * Shows a small text bubble centred above an anchor view, backed by one PopupWindow that is
 * created on first use. The window takes no touches or focus. show creates the TextView on the
 * first call and opens the window if it is closed, then always resets text and position. So
 * calling it again while visible just moves and retitles the tip, and hide closes it.
 */
package widget.tip

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import util.AppContext

class TipPopup {

    private val popup by lazy {
        PopupWindow(null, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            isOutsideTouchable = false
            isTouchable = false
            isFocusable = false
        }
    }

    fun hide() {
        if (isShowing())
            popup.dismiss()
    }

    fun isShowing() = popup.isShowing

    fun show(anchor: View, tip: CharSequence) {
        // An empty tip returns at once, which leaves any tip already on screen unchanged.
        if (tip.isEmpty())
            return

        if (!isShowing()) {
            if (popup.contentView == null)
                popup.contentView = TextView(AppContext.getContext())
                    .apply {
                        setPadding(5, 5, 5, 5)
                        setBackgroundColor(-0x55000000)
                        setTextColor(Color.WHITE)
                        textSize = 12f
                        gravity = Gravity.CENTER
                    }

            // From API N the window opens through showAtLocation and otherwise as a drop-down;
            // either way the update below places it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                popup.showAtLocation(anchor, 0, 0, 0)
            else
                popup.showAsDropDown(anchor, 0, 0)
        }

        (popup.contentView as TextView).apply {
            text = tip
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            // This holds the anchor's width, not the screen's, so the text wraps to at most the
            // anchor width.
            val screenWidth = anchor.width
            val width = makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST)
            // A very large AT_MOST bound, so the height is not limited in practice.
            val height = makeMeasureSpec((1 shl 29) - 1, MeasureSpec.AT_MOST)
            measure(width, height)
            val popupWidth = measuredWidth
            val popupHeight = measuredHeight
            // centred horizontally over the anchor, directly above it
            val x = location[0] - (popupWidth - screenWidth) / 2
            val y = location[1] - popupHeight
            popup.update(x, y, popupWidth, popupHeight)
        }
    }
}
