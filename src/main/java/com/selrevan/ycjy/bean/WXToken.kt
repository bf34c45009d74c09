/*
 * Plain holder for nullable token fields, each defaulting to null.
 */
package com.selrevan.ycjy.bean

data class WXToken(
    var accessToken: String? = null,
    var expiresIn: Long? = null,
    var openid: String? = null,
    var refreshToken: String? = null,
    var scope: String? = null,
    var unionid: String? = null
) {
}
