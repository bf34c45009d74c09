/*
 * Serializable tag record whose fields are all nullable and default to null.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

data class Tag(
        var createTime: String? = null,
        var creater: String? = null,
        var id: String? = null,
        var isDefault: Int? = null,
        var modifier: Int? = null,
        var status: Int? = null,
        var tagName: String? = null,
        var tagType: Int? = null,
        var updateTime: String? = null
) : Serializable {
    /**
     * Declared in the body, so data-class equals, hashCode, toString and copy ignore it.
     */
    var userId: String? = null
    val tagId: String?
        get() {return id}
}
