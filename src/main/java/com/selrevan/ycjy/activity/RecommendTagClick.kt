/*
 * Click action for the fixed second entry of the chosen-tags list; its body is empty.
 */
package com.selrevan.ycjy.activity

import app.ui.item.TagSelectItem

object RecommendTagClick : (TagSelectItem) -> Unit {
    override fun invoke(it: TagSelectItem) {
    }
}
