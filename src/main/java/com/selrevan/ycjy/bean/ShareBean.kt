/*
 * Serializable holder of share fields, each a nullable String defaulting to null, so any may be
 * absent.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

data class ShareBean(
        var title: String? = null,
        var content: String? = null,
        var imgs: String? = null,
        var url: String? = null,
        var tip1: String? = null,
        var tip2: String? = null
) : Serializable
