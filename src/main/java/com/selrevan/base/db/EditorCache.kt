/*
 * OrmLite row holding a text content string under a free tag, with a generated id.
 */
package com.selrevan.base.db

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable
class EditorCache {
    @DatabaseField(generatedId = true)
    var id: Long? = null

	@DatabaseField
	var tag: String? = null

    /** 文本内容 */
    @DatabaseField
    var content = ""

}
