/*
 * Supplies a fresh square RectF at the origin, twice the view's textSize per side.
 */
package ui.paint

import android.graphics.RectF
import com.selrevan.base.view.CodeInputView

class CodeInputRectSupplier(private val view: CodeInputView) : () -> RectF {
    override fun invoke(): RectF {
        return RectF(0f, 0f, 2f * view.textSize, 2f * view.textSize)
    }

}
