/*
 * Carries headimgurl, nickname and sex as nullable strings defaulting to null.
 */
package com.selrevan.ycjy.bean

data class WXUserInfo(var headimgurl: String? = null, var nickname: String? = null, var sex: String? = null)
