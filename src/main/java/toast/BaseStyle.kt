/*
 * Abstract toast look that ToastHelper reads when it builds a custom toast view: a text size in
 * sp, padding and line spacing in dp, a text color and a background drawable per toast.
 */
package toast

import android.content.Context
import android.graphics.drawable.Drawable

/** Look of the app's toasts. */
abstract class BaseStyle {

    abstract fun getTextSize(context: Context): Float

    abstract fun getPaddingDp(context: Context): Int

    abstract fun getSpacingDp(context: Context): Int

    abstract fun getTextColor(context: Context): Int

    abstract fun createBackground(context: Context): Drawable
}
