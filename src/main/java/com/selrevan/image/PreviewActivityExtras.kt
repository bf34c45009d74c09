/*
 * Carries PreviewActivity's two values, a list of image urls and the page index, through the
 * launching Intent and the saved-instance Bundle under the keys "urls" and "index". start builds
 * the launch Intent. readIntent fills the activity's fields from that Intent. writeBundle saves
 * the fields, and readBundle restores them after recreation.
 */
package com.selrevan.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrevan.image.PreviewActivity

/** Extras of PreviewActivity: the image urls and the index of the page shown. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
object PreviewActivityExtras {

    fun readIntent(activity: PreviewActivity) {
        // With no extras at all, urls and index keep whatever values they already had.
        val extras = activity.intent.extras ?: return
        activity.urls = extras.getSerializable("urls") as ArrayList<String>?
        activity.index = extras.getSerializable("index") as Int?
    }

    fun readBundle(activity: PreviewActivity, savedInstanceState: Bundle) {
        activity.urls = savedInstanceState.getSerializable("urls") as ArrayList<String>?
        activity.intent.putExtra("urls", activity.urls)
        activity.index = savedInstanceState.getSerializable("index") as Int?
        activity.intent.putExtra("index", activity.index)
    }

    fun writeBundle(activity: PreviewActivity, outState: Bundle) {
        outState.putSerializable("urls", activity.urls)
        outState.putSerializable("index", activity.index)
    }
}

fun PreviewActivity.Companion.start(context: Context, urls: ArrayList<String>, index: Int = 0) {
    context.startActivity(Intent(context, PreviewActivity::class.java).putExtra("urls", urls).putExtra("index", index))
}
