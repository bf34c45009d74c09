/*
 * Generic paging wrapper holding a list of T with nullable page, total, limit and totalPage
 * counts.
 */
package com.selrevan.ycjy.bean

data class Page<T>(
        var list: ArrayList<T>? = null,
        var page:Int? = null,
        var total:Int? = null,
        var limit:Int? = null,
        var totalPage:Int? = null) {
}
