package com.selrevan.base.bean

/** The server's answer envelope. */
data class CommentData(
    var code: Int = 0,
    var message: String? = null,
    var data: Any? = null
)
