package splash

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/** The splash shown over a starting screen: the app icon on the window background. */
class SplashView(context: Context) : FrameLayout(context) {

    init {
        addView(ImageView(context).apply { setImageDrawable(context.applicationInfo.loadIcon(context.packageManager)) },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun remove() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
