package toast

import android.os.Handler
import android.os.Looper

/** Decides how long a toast stays; toasts are shown and cancelled on this main-thread handler. */
open class DurationStrategy : Handler(Looper.getMainLooper()) {

    open fun getDuration(text: CharSequence?): Int = 2000
}
