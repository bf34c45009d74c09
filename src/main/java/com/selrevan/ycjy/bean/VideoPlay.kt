/*
 * Serializable play record that nests a VideoMeta beside the playAuth and requestId strings.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

data class VideoPlay(
        var playAuth: String? = null,
        var requestId: String? = null,
        var videoMeta: VideoMeta? = null
) : Serializable
