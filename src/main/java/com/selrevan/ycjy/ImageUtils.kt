/*
 * Shrinks an image file to fit a bounding box in two steps and writes the result in the chosen
 * format and quality. The first step is a power-of-two decode sample that avoids loading the full
 * bitmap. The second is an exact bitmap scale.
 */
package com.selrevan.ycjy

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object ImageUtils {

    /** Writes the image scaled down to fit maxWidth x maxHeight to destPath, in the given format and quality. */
    fun compress(src: File, maxWidth: Int, maxHeight: Int, format: Bitmap.CompressFormat, quality: Int, destPath: String) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(src.path, bounds)
        var sample = 1
        // The sample doubles while halving once more still keeps both sides at or above the bound.
        // For 4000x3000 into 1000x1000, sample 2 is taken, and 4 fails because 750 < 1000. The
        // 2000x1500 decode then scales by min(1, 0.5, 0.667) = 0.5 to 1000x750.
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        // If the file cannot be decoded, the method returns without writing anything.
        val bitmap = BitmapFactory.decodeFile(src.path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
        val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        val out = if (scale < 1f) Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
            (bitmap.height * scale).toInt().coerceAtLeast(1), true) else bitmap
        FileOutputStream(destPath).use { out.compress(format, quality, it) }
    }
}
