/*
 * Writes a category id into a Bundle under "id", and saves or restores ArticlesFragment.categoryId
 * under that same key.
 */
package app.ui.tab

import android.os.Bundle

class ArticlesArgsBuilder {
    private val args = Bundle()

    fun putId(id: String?): ArticlesArgsBuilder = apply { args.putString("id", id) }

    /**
     * Returns the same Bundle on every call, not a copy.
     */
    fun build(): Bundle = args
}

/** Saves and restores the id of ArticlesFragment. */
object FragmentStateHelper {

    fun restore(fragment: ArticlesFragment, state: Bundle) {
        fragment.categoryId = state.getString("id")
    }

    fun save(fragment: ArticlesFragment, outState: Bundle) {
        outState.putString("id", fragment.categoryId)
    }
}
