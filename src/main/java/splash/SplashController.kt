package splash

import android.app.Activity
import android.view.ViewGroup

class SplashController private constructor(activity: Activity) {

    private val view = SplashView(activity)

    init {
        val decor = activity.window.decorView as ViewGroup
        view.background = decor.background?.constantState?.newDrawable()
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The listener runs once the screen is up; it removes the splash when done with it. */
    fun setOnExitListener(listener: (SplashView) -> Unit) {
        view.post { listener(view) }
    }

    companion object {
        fun install(activity: Activity) = SplashController(activity)
    }
}
