/*
 * Toast duration rule: text over 10 characters gets 5000 and anything shorter gets 2500, so 11
 * characters give 5000 and 10 give 2500.
 */
package com.selrevan.ycjy

import android.annotation.SuppressLint
import toast.DurationStrategy

@SuppressLint("HandlerLeak")
class TextDurationCalculator : DurationStrategy() {

    override fun getDuration(text: CharSequence?): Int {
        val length = text?.length ?: 0
        return if (length > 10) 5000 else 2500
    }
}
