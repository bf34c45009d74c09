/*
 * Serializable user record; every field is a nullable String defaulting to null.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

data class User(

        var key: String? = null,
        var nikeName: String? = null,
        var phone: String? = null,
        var token: String? = null,
        var type: String? = null,
        var uid: String? = null
) : Serializable
