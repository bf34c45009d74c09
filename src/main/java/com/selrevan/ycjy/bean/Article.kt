/*
 * Holds one article or meeting record as a serializable bean, with fastjson annotations mapping
 * selected JSON keys onto differently named properties. Core article fields come through the
 * constructor, while collection, attendance, meeting and audit fields are mutable body properties
 * set after construction. createTime returns only its first ten characters, and null or shorter
 * values come back unchanged.
 */
package com.selrevan.ycjy.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import java.util.ArrayList

/**
 * Generated equals, hashCode, copy and toString cover only these constructor properties, so two
 * instances that differ only in body fields such as attendNum compare equal.
 */
data class Article(
    var adminId: Int? = null,
    var articleType: Int? = null,
    var author: String? = null,
    var cid: String? = null,
    var classifyIds: String? = null,
    var classifyName: String? = null,
    var content: String? = null,
    var descr: String? = null,
    var enterpriseId: String? = null,
    var enterpriseName: String? = null,
    var enterpriseGrade: String? = null,
    var enterpriseTypeValue: String? = null,
    var id: String? = null,
    var imageInput: String? = null,
    var productId: Int? = null,
    var refuseReason: String? = null,
    var shareSynopsis: String? = null,
    var shareTitle: String? = null,
    var sort: Int? = null,
    var status: Int? = null,
    var synopsis: String? = null,
    var themeId: String? = null,
    var themeName: String? = null,
    var title: String? = null,
    var updateTime: String? = null,
    var url: String? = null,
    var visibleRole: String? = null,
    var visit: String? = null
) : Serializable{
    // 是否收藏
    @field:JSONField(name = "isCollect")
    var collection:Int? = null

    /**
     * The JSON key here matches the property name, unlike the isCollect and isFucos mappings
     * around it.
     */
    @field:JSONField(name = "collectFlag")
    var collectFlag:Boolean? = null

    // 是否关注
    @field:JSONField(name = "isFucos")
    var fucos:Int? = null

    // 参会人数
    var attendNum:Int? = null
    var attendMeetingsUsers:ArrayList<UserInfo>? = null
    var userRoles:String? = null

    var beginTime:String? = null
    var endTime:String? = null
    // 超过10个字符时只取前10个字符（日期部分）
    var createTime:String? = null
        get() = if ((field?.length ?: 0) > 10) field?.substring(0..9) else field

    var classifyId:Int? = null

    var materialUrl:String? = null      // 会议材料
    var attendStatus:Int? = null        // 参会状态
    var address:String? = null          // 会议地点
    var refusalCause:String? = null     // 拒绝原因
    var remark:String? = null           // 申请备注

    var uid:String? = null
    var auditStatus:Int? = null     // 审核状态
    var auditTime:String? = null    // 审核时间
    var publishRole:String? = null  // 发布身份
    var publishIcon:String? = null  // 发布身份icon
}
