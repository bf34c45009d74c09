/*
 * Holds one project record, with its linked products and users, for fastjson binding and
 * Serializable transfer. Only constructor properties take part in the data class equals, hashCode,
 * toString and copy, so copy resets the body-declared flags to null.
 */
package com.selrevan.ycjy.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * <p><b>Package:</b> com.selrevan.ycjy.bean </p>
 * <p><b>ClassName:</b> Project </p>
 */
data class Project(
    var createTime: String? = null,
    var creater: Int? = null,
    var enterpriseId: String? = null,
    var id: String? = null,
    var productId: String? = null,
    var projectDetails: String? = null,
    var projectImg: String? = null,
    var projectSynopsis: String? = null,
    var projectTitle: String? = null,
    var uid: String? = null,
    var updateTime: String? = null,
    var enterpriseName: String? = null,
    var author: String? = null,
    var enterpriseNature: String? = null,
    var productForProjectList: ArrayList<ProductForProject>? = null,
    var projectUserList: ArrayList<UserInfo>? = null,
    var roleName: String? = null,
    var cateName: String? = null
) : Serializable {

    /**
     * fastjson maps this property to the JSON key isShow; isCollect and isFocus below work the
     * same way.
     */
    @JSONField(name = "isShow")
    var show: Int? = null

    var scoreLevel: Int? = null
    /**
     * 发布人信息
     */
    var publishIcon: String? = null
    /**
     * Stays null when the JSON lacks this key.
     */
    var publishRole: String? = null

    /**
     * 是否收藏
     */
    @JSONField(name = "isCollect")
    var collection: Int? = null

    /**
     * 是否关注
     */
    @JSONField(name = "isFocus")
    var focus: Int? = null
}
