/*
 * Models a course record whose constructor fields are all nullable with null defaults, including
 * nested lists of sections and tags. Three status flags are declared in the class body rather than
 * the constructor. Because of that, the generated equals, hashCode, copy and toString ignore them,
 * so two courses differing only in those flags compare equal.
 */
package com.selrevan.ycjy.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import java.util.ArrayList

/**
 * The JSONField annotations map the JSON keys isLive, isCollect and isParticipation onto live,
 * collection and participation when fastjson reads or writes them. Serializable extends to the
 * ClassSectionResponse and Tag elements, which must themselves be serializable whenever those
 * lists are non-null.
 */
data class Course(
    /**
     * 管理后台用户id
     */
    var adminId: String? = null,

    /**
     * 类目ID
     */
    var categoryId: String? = null,

    /**
     * 分类名称
     */
    var categoryName: String? = null,

    /**
     * 总课时
     */
    var classHour: String? = null,

    /**
     * 课程章节
     */
    var classSectionResponseList: ArrayList<ClassSectionResponse>? = null,

    /**
     * 课程简介
     */
    var content: String? = null,

    /**
     * 创建时间
     */
    var createTime: String? = null,

    /**
     * 描述
     */
    var descr: String? = null,

    /**
     * 所属企业ID
     */
    var enterpriseId: String? = null,

    /**
     * 课程ID
     */
    var id: String? = null,

    /**
     * 封面图片
     */
    var imageInput: String? = null,

    /**
     * 参与人数
     */
    var participationNum: Int? = null,

    /**
     * 拒绝原因
     */
    var refuseReason: String? = null,

    /**
     * 排序
     */
    var sort: Int? = null,

    /**
     * 状态
     */
    var status: Int? = null,

    /**
     * 标签ID
     */
    var tagId: String? = null,

    /**
     * 标题
     */
    var title: String? = null,

    /**
     * 更新时间
     */
    var updateTime: String? = null,

    /**
     * 可见范围
     */
    var visibleRole: String? = null,

    /**
     * 浏览量
     */
    var visit: String? = null,

    var categoryList: ArrayList<Tag>? = null
) : Serializable {
    /**
     * 直播状态
     */
    @JSONField(name = "isLive")
    var live: Int? = null

    /**
     * 是否收藏
     */
    @JSONField(name = "isCollect")
    var collection: Int? = null

    /**
     * 是否报名
     */
    @JSONField(name = "isParticipation")
    var participation: Int? = null
}
