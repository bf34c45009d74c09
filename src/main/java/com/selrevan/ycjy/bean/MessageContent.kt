/*
 * Serializable message payload; Msg embeds it, so it must stay serializable.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

data class MessageContent(
 var describe: String?=null,
 var id: String?=null,
 var image: String?=null,
 var msg: String?=null,
 var title: String?=null
):Serializable
