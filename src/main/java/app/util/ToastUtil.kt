package app.util

import android.util.Log
import toast.ToastHelper

object ToastUtil {

    /** Debug messages are shown as toasts only while this is set. */
    var debug = false

    fun show(msg: String?) = ToastHelper.show(msg)

    fun d(msg: String) {
        log(msg)
        if (debug) show(msg)
    }

    fun debug(msg: String) = d(msg)

    fun log(msg: String) {
        Log.d("ToastUtil", msg)
    }
}
