package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Dispatcher bound to the main looper, or null if it could not be created.
 */
private val mainDispatcher: DispatcherBase? = try {
    // Any failure leaves the main dispatcher null.
    HandlerDispatcher(
            Looper.getMainLooper().createHandler(async = true)
    )
}
catch(ex: Throwable){ null }

/**
 * Async messages are not held back by sync barriers, so posted work is not delayed behind them.
 */
fun Looper.createHandler(async: Boolean): Handler = when {
    !async || Build.VERSION.SDK_INT < 16 -> Handler(this)
    // API 28 and later offer Handler.createAsync.
    Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, this) as Handler
    else -> try {
        // API 16 to 27 have only the hidden constructor with the async flag.
        Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
        ).newInstance(this, null, true)
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        Handler(this)
    }
}
