/*
 * Serializable pairing of a msgType with its nullable noReadCount.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

data class MsgRed(
    var msgType: Int?=null,
    var noReadCount: Int?=null
):Serializable
