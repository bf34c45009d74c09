/*
 * Holds one class section response with a nested teacher and video object, every field nullable
 * and defaulting to null.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable
import com.alibaba.fastjson.annotation.JSONField

/**
 * Because live is declared in the body rather than the constructor, it is left out of equals,
 * hashCode, toString and copy.
 */
data class ClassSectionResponse(
        var address: String? = null,
        var classTeacher: ClassTeacher? = null,
        var createTime: String? = null,
        var curriculumId: String? = null,
        var id: String? = null,
        var imageInput: String? = null,
        var sort: Int? = null,
        var status: Int? = null,
        var teacherId: String? = null,
        var title: String? = null,
        var updateTime: String? = null,
        var videoPlay: VideoPlay? = null
) : Serializable {
    // Serialized under the key "isLive"
    @JSONField(name = "isLive")
    var live: Int? = null
}
