/*
 * Holds the same nullable fields as Category, without the child list and without implementing
 * Serializable.
 */
package com.selrevan.ycjy.bean

data class CategoryType(
        var extra: String? = null,
        var id: String? = null,
        var name: String? = null,
        var path: String? = null,
        var pid: Int? = null,
        var sort: Int? = null,
        var status: Int? = null,
        var type: Int? = null,
        var url: String? = null
)
