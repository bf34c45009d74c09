/*
 * Describes one file by name, extension, type, size and url, each of them optional.
 */
package com.selrevan.ycjy.bean

data class FileInfo(
    var extName: String? = null,
    var fileName: String? = null,
    var fileSize: Int? = null,
    var type: String? = null,
    var url: String? = null
)
