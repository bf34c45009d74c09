/*
 * Serializable video metadata; duration is a nullable Float, the rest nullable Strings, all
 * defaulting to null.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

data class VideoMeta(
        var coverURL: String? = null,
        var duration: Float? = null,
        var status: String? = null,
        var title: String? = null,
        var videoId: String? = null
) : Serializable
