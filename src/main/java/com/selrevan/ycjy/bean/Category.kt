/*
 * Models a category tree, where each node holds nullable fields plus an optional list of child
 * nodes.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class Category(
    var extra: String? = null,
    var id: String? = null,
    var name: String? = null,
    var path: String? = null,
    var pid: Int? = null,
    var sort: Int? = null,
    var status: Int? = null,
    var type: Int? = null,
    var url: String? = null,
    var child:  ArrayList<Category?>? = null
):Serializable
