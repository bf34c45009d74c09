/*
 * An ImageView that paints a blurred copy of its image at alpha 0x40 as its own background. When
 * showOriginal is true, it also shows the image itself. Both setters build a small bitmap, blur it
 * with RenderScript and install the result, and then showOriginal decides whether the image
 * reaches the ImageView.
 */
package com.selrevan.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.widget.ImageView
import com.selrevan.base.R

@SuppressLint("AppCompatCustomView")
class GSImageView : ImageView {

    /** 设置图片时，是否显示图片本身 */
    var showOriginal = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    /**
     * Returns a new mutable ARGB_8888 copy blurred at radius 25 and leaves the input untouched. It
     * creates and destroys a RenderScript context on every call.
     */
    fun blur(bitmap: Bitmap): Bitmap {
        val dstBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val renderScript = RenderScript.create(context)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val aIn = Allocation.createFromBitmap(renderScript, bitmap)
        val aOut = Allocation.createFromBitmap(renderScript, dstBitmap)
        script.setRadius(25f)
        script.setInput(aIn)
        script.forEach(aOut)
        aOut.copyTo(dstBitmap)
        listOf(aIn, aOut, script).forEach { it.destroy() }
        renderScript.destroy()
        return dstBitmap
    }

    /**
     * showOriginal stays true when the attribute is absent. The parent constructor set android:src
     * while showOriginal was still unset, so the source image is shown here.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.GSImageView).also {
            showOriginal = it.getBoolean(R.styleable.GSImageView_showOriginal, true)
            if (showOriginal) super.setImageDrawable(it.getDrawable(R.styleable.GSImageView_android_src))
        }.recycle()
    }

    override fun setImageBitmap(bm: Bitmap?) {

        if (bm != null) {
            // Blurs a copy at a third of the size, e.g. 900×600 becomes 300×200. The copy can be
            // recycled afterwards because blur returns its own bitmap.
            val blurBmp = Bitmap.createScaledBitmap(bm, bm.width / 3, bm.height / 3, true)
            BitmapDrawable(resources, blur(blurBmp)).also { it.alpha = 0x40 }.also { background = it }
            blurBmp.recycle()
        }
        // With showOriginal false the view shows only the blurred background.
        if (showOriginal) {
            super.setImageBitmap(bm)
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {

        drawable?.let {
            val offsetL = it.bounds.left
            val offsetT = it.bounds.top
            val offsetR = it.bounds.right
            val offsetB = it.bounds.bottom
            val cx = it.intrinsicWidth
            val cy = it.intrinsicHeight
            // Drawables that report no intrinsic size (-1) get no blurred background.
            if (cx > 0 && cy > 0) {
                val bm = Bitmap.createBitmap(cx / 2, cy / 2, Bitmap.Config.ARGB_8888)
                // Draws the central half of the drawable at full scale. For 400×200 the bitmap is
                // 200×100 and the bounds run from (-100,-50) to (300,150). The old bounds are
                // restored next, so the shown image is not shifted.
                it.setBounds(-cx / 4, -cy / 4, cx * 3 / 4, cy * 3 / 4)
                it.draw(Canvas(bm))
                it.setBounds(offsetL, offsetT, offsetR, offsetB)
                BitmapDrawable(resources, blur(bm)).also { d -> d.alpha = 0x40 }.also { d -> background = d }
                bm.recycle()
            }
        }
        // A null drawable leaves the previous blurred background in place.
        if (showOriginal) {
            super.setImageDrawable(drawable)
        }
    }

}
