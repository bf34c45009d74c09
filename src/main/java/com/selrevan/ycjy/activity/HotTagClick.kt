/*
 * Click action for the fixed third entry of the chosen-tags list; its body is empty.
 */
package com.selrevan.ycjy.activity

import app.ui.item.TagSelectItem

object HotTagClick : (TagSelectItem) -> Unit {
    override fun invoke(it: TagSelectItem) {
    }
}
