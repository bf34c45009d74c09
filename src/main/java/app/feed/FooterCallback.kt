/*
 * Lets an adapter delegate creating and binding a trailing footer row.
 */
package app.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface FooterCallback {
    fun bindFooter(size: Int)
    fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
