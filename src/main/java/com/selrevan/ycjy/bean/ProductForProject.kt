package com.selrevan.ycjy.bean

import java.io.Serializable

/**
 * <p><b>Package:</b> com.selrevan.ycjy.bean </p>
 * <p><b>ClassName:</b> ProductForProject </p>
 */
data class ProductForProject(
    var cateName: String? = null,
    var image: String? = null,
    var prodCateName: String? = null,
    var specification: String? = null,
    var storeName: String? = null
) : Serializable
