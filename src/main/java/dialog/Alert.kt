/*
 * Small builder for alert dialogs. newAlert runs a configuration block on a fresh AlertBuilder and
 * wraps it in an Alert. Its show then builds an AppCompat AlertDialog on the given activity from
 * the recorded message and buttons.
 */
package dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertBuilder {
    internal var message: String? = null
    internal var negative: Boolean = false
    internal var positive: ((DialogInterface) -> Unit)? = null

    fun setMessage(message: String) {
        this.message = message
    }

    fun negativeButton() {
        negative = true
    }

    fun positiveButton(onClick: (DialogInterface) -> Unit) {
        positive = onClick
    }
}

class Alert internal constructor(private val builder: AlertBuilder) {

    fun show(activity: Activity) {
        val b = AlertDialog.Builder(activity).setMessage(builder.message)
        // The negative button appears only if negativeButton was called, and it just dismisses the
        // dialog.
        if (builder.negative) b.setNegativeButton("取消") { d, _ -> d.dismiss() }
        // The positive button appears only if a callback was set, and the callback receives the
        // dialog.
        builder.positive?.let { onClick -> b.setPositiveButton("确定") { d, _ -> onClick(d) } }
        b.show()
    }
}

fun newAlert(block: AlertBuilder.() -> Unit): Alert = Alert(AlertBuilder().apply(block))
