/*
 * An EditText drawn as a row of rounded boxes, one per allowed character, with each typed
 * character centered in its box. The box count comes from the first length filter, or 4 if there
 * is none, and measuring, drawing and the completion check all use it. Measuring and drawing both
 * step boxes by three text sizes, so the two must change together.
 */
package com.selrevan.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

@SuppressLint("AppCompatCustomView")
class CodeInputView : EditText {

    /**
     * The background is made transparent and the caret is hidden so only the drawn boxes show, and
     * long press is turned off.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isLongClickable = false
        setBackgroundColor(0x00000000)
        isCursorVisible = false
        maxLines = 1
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isLongClickable = false
        setBackgroundColor(0x00000000)
        isCursorVisible = false
        maxLines = 1
    }

    var onFinish: ((String) -> Unit)? = null

    // 单个输入框的区域
    private val rect by lazy { RectF(0f, 0f, textSize * 2, textSize * 2) }
    private val rectPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE } }
    private val textBounds = Rect()

    private fun getMaxLength(): Int {
        val filter = filters.firstOrNull { it is InputFilter.LengthFilter } as? InputFilter.LengthFilter
        return filter?.max ?: 4
    }

    override fun onDraw(canvas: Canvas?) {

        if (canvas == null) return

        val colorLine = textColors.defaultColor
        val colorRectBg = hintTextColors.defaultColor

        val charCount = getMaxLength()

        val inputCount = editableText.length

        // Box pitch is a box two text sizes wide plus a gap of one text size, e.g. 60px for 20px
        // text.
        val spaceW = textSize * 3

        val rectSaveCount = canvas.saveCount
        canvas.save()

        // Shifting by half of onMeasure's 4px border keeps the 4px strokes on the outer edges from
        // being clipped.
        canvas.translate(2f, 2f)

        (0 until charCount).forEach {

            // Boxes that already hold a character get the text color and a thicker stroke, while
            // empty ones use the hint color.
            if (it < inputCount) {
                rectPaint.color = colorLine
                rectPaint.strokeWidth = 4f

            } else {
                rectPaint.color = colorRectBg
                rectPaint.strokeWidth = 2f

            }

            canvas.drawRoundRect(rect, 15f, 15f, rectPaint)

            canvas.save()

            canvas.translate(spaceW, 0f)
        }

        // Undoes every per-box translation in one step, since each loop pass saved again.
        canvas.restoreToCount(rectSaveCount)

        val textSaveCount = canvas.saveCount
        canvas.save()

        canvas.translate(2f, 2f)

        // 画出已填充的文字
        paint.color = colorLine
        (0 until inputCount).forEach { // 对应输入框的值逐一渲染
            val text = editableText[it].toString()
            paint.getTextBounds(text, 0, 1, textBounds)

            // Centers the glyph horizontally in box it, and the y value is a baseline that roughly
            // centers the glyph's bounds vertically.
            val centerX = spaceW * it + rect.width() / 2 - textBounds.centerX()
            val centerY = (textBounds.height() + rect.height()) / 2
            canvas.drawText(text, centerX, centerY, paint)
        }

        canvas.restoreToCount(textSaveCount)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val charCount = getMaxLength()

        val blockSpace = textSize
        val blockSize = blockSpace * 2
        val borderSize = 4f

        // Example: max length 4 and 20px text give 4·40 + 3·20 + 4 = 224px wide and 44px high, and
        // the parent's spec sizes are ignored.
        val width = blockSize * charCount + blockSpace * (charCount - 1) + borderSize

        super.onMeasure(MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((blockSize + borderSize).toInt(), MeasureSpec.EXACTLY))

    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // This also fires when the full-length text is set from code, and it then hides the
        // keyboard and calls onFinish as well.
        val charCount = getMaxLength()

        // 输入内容完整时，触发onFinish回调
        if (text != null && charCount == text.length) {
            // 关闭键盘
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            onFinish?.invoke(text.toString())
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 不能修改输入焦点
        val result = super.onTouchEvent(event)
        // The caret goes back to the end after every touch, so a tap cannot place it mid-code.
        val textLen = text?.length ?: 0
        setSelection(textLen)
        return result
    }
}
