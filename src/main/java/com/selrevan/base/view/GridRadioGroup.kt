/*
 * A RadioGroup that places its children in wrapping rows, or in a fixed number of equal-width
 * columns, instead of a single line. onMeasure sizes the children, settles its own width, then
 * splits the children into WrapLine rows kept in lines. onLayout only walks those rows, so it
 * relies on the latest measure pass. Each row is as tall as its tallest child, and children sit at
 * the row's top.
 */
package com.selrevan.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import com.selrevan.base.R

/**
 * 网格单选框缠绕布局
 */
class GridRadioGroup : RadioGroup {

    var verticalSpace = 0

    var horizontalSpace = 0

    /**
     * A value of 0 or less lets children keep their own widths. A positive count forces each child
     * to an exact equal share.
     */
    var numColumns = 0

    /**
     * Rebuilt on every onMeasure and read by onLayout.
     */
    private var lines: ArrayList<WrapLine> = ArrayList()


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Dimensions are truncated to whole pixels, and missing attributes give 0.
        context.obtainStyledAttributes(attrs, R.styleable.GridRadioGroup).also { a ->
            verticalSpace = a.getDimension(R.styleable.GridRadioGroup_verticalSpace, 0f).toInt()
            horizontalSpace = a.getDimension(R.styleable.GridRadioGroup_horizontalSpace, 0f).toInt()
            numColumns = a.getInteger(R.styleable.GridRadioGroup_numColumns, 0)
        }.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        var top = paddingTop

        // 指定子view的上下左右
        val count = lines.size

        if (count > 0) {
            for (i in 0 until count) {

                var left = paddingLeft

                val line = lines[i]
                val size = line.views.size

                if (size > 0) {
                    for (m in 0 until size) {

                        val view = line.views[m]

                        val vL = left
                        val vT = top
                        val vR = view.measuredWidth + vL
                        val vB = view.measuredHeight + vT

                        view.layout(vL, vT, vR, vB) // 指定指定子视图的上下左右

                        // Advances past the child and one gap. Every child in a row shares the
                        // same top.
                        left += view.measuredWidth + horizontalSpace
                    }
                }

                top += line.lineHeight + verticalSpace
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val count = childCount

        val nowidthSpec = if (numColumns > 0) {
            // Example: width 1000, padding 20 on each side, gap 10 and 3 columns give (1000 − 40 −
            // 20) / 3 = 313px per child, with the remainder dropped.
            val childWidthSizes = (widthSize - paddingLeft - paddingRight - (horizontalSpace * (numColumns - 1))) / numColumns
            MeasureSpec.makeMeasureSpec(childWidthSizes, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }

        measureChildren(nowidthSpec, heightMeasureSpec)

        // EXACTLY keeps the given width. AT_MOST shrinks it to the one-row sum of children, gaps
        // and padding if that fits. In any other mode the one-row sum is used as it is.
        when (widthMode) {

            MeasureSpec.EXACTLY -> Unit

            MeasureSpec.AT_MOST -> {
                var contentWidth = 0
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    if (i != 0) {
                        contentWidth += horizontalSpace
                    }
                    contentWidth += child.measuredWidth // 累加每个子视图的宽度
                }
                contentWidth += paddingLeft + paddingRight // 再加上当前view左右的paddingLeft

                if (contentWidth <= widthSize) {
                    widthSize = contentWidth
                }
            }

            else -> {
                var contentWidth = 0
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    if (i != 0) {
                        contentWidth += horizontalSpace
                    }
                    contentWidth += child.measuredWidth // 累加每个子视图的宽度
                }
                contentWidth += paddingLeft + paddingRight // 再加上当前view左右的paddingLeft

                widthSize = contentWidth
            }

        }


        // 记录每一行的宽度和高度
        var tempWrapLine = WrapLine()
        // 分割行数
        lines.clear()
        for (i in 0 until count) {
            val child = getChildAt(i)

            // 如果 当前行的width + childWidth > 最大宽度.换行
            if (child.measuredWidth + tempWrapLine.lineWidth + horizontalSpace > widthSize) {

                // A child too wide even for an empty row gets a row of its own, which is closed at
                // once.
                if (tempWrapLine.views.isEmpty()) {
                    tempWrapLine.addView(child)
                    lines.add(tempWrapLine)
                    tempWrapLine = WrapLine()

                } else {

                    // 立刻换行
                    lines.add(tempWrapLine)
                    tempWrapLine = WrapLine()
                    // 当前的子view加到新的一行
                    tempWrapLine.addView(child)
                }

            } else {
                // 不换行. 累加子view
                tempWrapLine.addView(child)
            }

        }

        // The last row is added only if it holds children, and contains compares WrapLine objects
        // by reference.
        if (tempWrapLine.views.isNotEmpty() && !lines.contains(tempWrapLine)) {
            lines.add(tempWrapLine)
        }

        var contentHeight = paddingTop + paddingBottom

        val lineCount = lines.size

        if (lineCount > 0) {
            for (i in 0 until lineCount) {

                // Gaps go only between rows, so n rows add n − 1 vertical spaces to the padding.
                val space = if (i != 0) verticalSpace else 0

                val line = lines[i]
                contentHeight += space + line.lineHeight
            }
        }

        when (heightMode) {

            // An exact height wins whatever the rows need, while AT_MOST only caps it.
            MeasureSpec.EXACTLY -> contentHeight = heightSize

            MeasureSpec.AT_MOST -> if (contentHeight > heightSize) {
                contentHeight = heightSize
            }
            else -> Unit

        }

        // 设置当前流式布局对应的宽度和高度
        setMeasuredDimension(widthSize, contentHeight)
    }

    /**
     * 存储每行的view的集合
     */
    inner class WrapLine {

        /**
         * Starts at the group's padding so it can be compared directly with the full measured
         * width.
         */
        var lineWidth = paddingLeft + paddingRight

        var lineHeight = 0

        val views: ArrayList<View> = ArrayList()

        fun addView(child: View) {

            if (views.isNotEmpty()) {
                lineWidth += horizontalSpace
            }

            val childHeight = child.measuredHeight
            val childWidth = child.measuredWidth

            lineHeight = if (lineHeight > childHeight) lineHeight else childHeight
            lineWidth += childWidth

            views.add(child)
        }

    }

}
