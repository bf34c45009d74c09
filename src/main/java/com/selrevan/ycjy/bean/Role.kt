package com.selrevan.ycjy.bean

import java.io.Serializable

/**
 * <p><b>Package:</b> com.selrevan.ycjy.bean </p>
 * <p><b>ClassName:</b> Role </p>
 */
data class Role(
    var id: String? = null,
    var roleIcon: String? = null,
    var roleName: String? = null,
    var status: Int? = null
) : Serializable
