/*
 * Serializable description of an available app update. The companion values 0 to 4 label the
 * importance field, whose default of 0 matches importance_error.
 */
package com.selrevan.base.bean

import java.io.Serializable

data class AppUpdater(
    var versionName: String = "",
    var des: String = "",
    var url: String = "",
    var versionCode: Int = 0,
    var importance: Int = 0,
    var size: Int = 0,
    var cachePath: String? = null
    ): Serializable{
    companion object {
        val importance_error = 0
        val importance_no = 1
        val importance_infor = 2
        val importance_warn = 3
        val importance_enforced = 4
    }
}
