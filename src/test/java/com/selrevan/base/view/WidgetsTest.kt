/*
 * Measures and drives three custom views. The code input sizes its boxes from its length filter
 * and reports the code once it is full. The blurred image view keeps its layout drawable unless
 * showOriginal is false. The grid radio group splits its width into equal columns separated by
 * gaps and wraps onto new rows.
 */
package com.selrevan.base.view

import android.text.InputFilter
import android.util.TypedValue
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import android.widget.RadioGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.selrevan.ycjy.AppTestBase
import com.selrevan.ycjy.R
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class WidgetsTest : AppTestBase() {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun codeBoxesSizeToTheCodeLengthAndReportTheCodeOnceFull() {
        val codes = ArrayList<String>()
        val v = CodeInputView(context, null).apply {
            // The length filter's 6 sets the number of boxes.
            filters = arrayOf(InputFilter.LengthFilter(6))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f)
            onFinish = { codes.add(it) }
            layoutParams = android.view.ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }
        v.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // 6 × 40 + 5 × 20 + 4 = 344 px, which exceeds the 100 px AT_MOST bound, so the width
        // follows the code length rather than the limit.
        assertEquals(6 * 40 + 5 * 20 + 4, v.measuredWidth)
        assertEquals(44, v.measuredHeight)
        // Five digits do not make a full code, so onFinish stays silent.
        v.setText("12345")
        assertTrue(codes.isEmpty())
        v.append("6")
        assertEquals(listOf("123456"), codes)
    }

    @Test
    fun blurredImageViewShowsItsLayoutSourceUnlessTold() {
        val src = Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@drawable/ic_favorite")
        assertNotNull(GSImageView(context, src.build()).drawable)
        assertNull(GSImageView(context, src.addAttribute(R.attr.showOriginal, "false").build()).drawable)
    }

    @Test
    fun gridRadioGroupSplitsTheWidthIntoColumnsAndWraps() {
        val g = GridRadioGroup(context, null).apply { numColumns = 3; horizontalSpace = 10; verticalSpace = 5 }
        repeat(5) { g.addView(RadioButton(context).apply { text = "选项$it" }, RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)) }
        // Each column gets (320 − 2 × 10) / 3 = 100 px, so the second child starts at 100 + 10 =
        // 110.
        g.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        g.layout(0, 0, 320, g.measuredHeight)
        assertEquals(100, g.getChildAt(1).width)
        assertEquals(110, g.getChildAt(1).left)
        // With three columns, the fourth child wraps to the start of the next row, 5 px below the
        // first row.
        assertEquals(0, g.getChildAt(3).left)
        assertEquals(g.getChildAt(0).bottom + 5, g.getChildAt(3).top)
        // The group's height ends at the bottom of the second row.
        assertEquals(g.getChildAt(3).bottom, g.measuredHeight)
    }
}
