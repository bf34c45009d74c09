/*
 * Same rule as TextDurationCalculator: more than 10 characters gives 5000, otherwise 2500. Null
 * text counts as length 0.
 */
package com.selrevan.ycjy

import android.annotation.SuppressLint
import toast.DurationStrategy

@SuppressLint("HandlerLeak")
class TextDurationCalculatorAlt : DurationStrategy() {

    override fun getDuration(text: CharSequence?): Int {
        val length = text?.length ?: 0
        return if (length > 10) 5000 else 2500
    }
}
