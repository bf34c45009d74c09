/*
 * Serializable message record embedding MessageContent; isRead, isDeleted and attendStatus are
 * nullable Int, not Boolean.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

/**
 * Times are kept as plain String; nothing here parses createTime or updateTime.
 */
data class Msg(
    var attendStatus: Int?=null,
    var businessId: String?=null,
    var createTime: String?=null,
    var creator: String?=null,
    var id: String?=null,
    var isDeleted: Int?=null,
    var isRead: Int?=null,
    var messageContent: MessageContent?=null,
    var modifier: String?=null,
    var msgType: Int?=null,
    var toUid: String?=null,
    var updateTime: String?=null
):Serializable
