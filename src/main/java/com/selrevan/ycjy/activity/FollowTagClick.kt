/*
 * Click action for the fixed first entry of the chosen-tags list; its body is empty.
 */
package com.selrevan.ycjy.activity

import app.ui.item.TagSelectItem

object FollowTagClick : (TagSelectItem) -> Unit {
    override fun invoke(it: TagSelectItem) {
    }
}
