/*
 * A View subclass that adds one mutable float, arcPadding, which starts at 0. It adds no drawing
 * of its own.
 */
package com.selrevan.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ProgressAutoArcView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** Width of the arcs' strokes. */
    var arcPadding = 0f
}
