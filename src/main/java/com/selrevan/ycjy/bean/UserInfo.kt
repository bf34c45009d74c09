/*
 * Holds a user's profile and enterprise data, serializable and mapped from JSON keys by fastjson.
 * Several body properties are aliases of constructor properties (phone, email, address): each
 * reads its own value and falls back to the constructor property when unset, and each write also
 * overwrites that property. Two computed values branch on the userRole code. certificationText
 * picks a qualification description, and nickname picks enterpriseName or realName before handing
 * it to PhoneUtil.pickName.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable
import java.util.ArrayList

import com.alibaba.fastjson.annotation.JSONField

import util.PhoneUtil

/**
 * 用户详情 和 用户信息
 */
data class UserInfo(
    var account: String? = null,                 //账号
    var addIp: String? = null,                   //ip
    var address: String? = null,                 //地址
    var adminid: String? = null,
    var auditStatus: Int? = null,                //审核状态
    var auditStatusValue: String? = null,        //审核状态名称
    var auditTime: String? = null,               //审核时间
    var avatar: String? = null,                  //头像
    var businessCard: String? = null,
    var cardId: String? = null,                  //用户身份证
    var certification: String? = null,           //企业资质
    var certificationValue: String? = null,
    var cleanTime: String? = null,
    var coreTechnology: String? = null,
    var country: String? = null,
    var createTime: String? = null,              //注册时间
    var devCertification: String? = null,        //建设单位资质
    var devCertificationValue: String? = null,
    var email: String? = null,                   //邮箱
    var enterpriseId: String? = null,
    var enterpriseName: String? = null,          //企业名称
    var enterpriseType: String? = null,          //企业性质
    var enterpriseTypeValue: String? = null,
    var frozenTime: String? = null,              //冻结时间
    @param:JSONField(name = "isIdentificationText")
    var isIdentification: String? = null,
    var isIdentificationValue: String? = null,
    @param:JSONField(name = "isPerfectText")
    var isPerfect: String? = null,
    var isPerfectValue: String? = null,
    var jobCertification: String? = null,        //监理单位资质
    var jobCertificationValue: String? = null,
    var jobTitle: String? = null,                //技术负责人职称
    var jobTitleValue: String? = null,
    var lastIp: String? = null,                  //最后登录ip
    var lastLoginTime: String? = null,           //最新登录时间
    var loginType: String? = null,               //登录类型
    var mark: String? = null,
    var monitorLevel: String? = null,            //监控等级
    var monitorLevelValue: String? = null,
    var path: String? = null,
    var phone: String? = null,                   //手机号
    var project: String? = null,
    var projectValue: String? = null,
    var realName: String? = null,                //姓名
    var refusalCause: String? = null,            //拒绝原因
    var sex: Int? = null,                        //性别
    var sexValue: String? = null,                //性别名称
    var status: Int? = null,                     //状态
    var statusValue: String? = null,             //状态名称
    var subscribe: Boolean? = null,              //是否订阅
    var subscribeTime: String? = null,           //订阅时间
    var synopsis: String? = null,
    var tagId: String? = null,                   //标签id
    var uid: String? = null,                     //用户id
    var updateTime: String? = null,              //更新时间
    var userDept: String? = null,                //用户部门
    var userEnterpriseResponse: UserEnterpriseResponse? = null, //公司VO
    var userRole: String? = null,                //用户角色
    var userRoleValue: String? = null,           //用户角色名称
    var userType: String? = null,                //用户类型
    var userTypeValue: String? = null            //用户类型名称
) : Serializable {

    // Properties declared in the class body, from here down, are outside the data class's
    // generated equals, hashCode, copy and toString, so two instances differing only here compare
    // equal.
    var district: String? = null
    var districtId: String? = null
    var city: String? = null
    var cityId: String? = null
    var province: String? = null
    var provinceId: String? = null

    /** 未设置时取 phone，设置时同步写入 phone */
    var linkmanPhone: String? = null
        get() = field ?: phone
        set(value) {
            // Each alias keeps its own backing field while sharing phone. For example, after
            // linkmanPhone = "A" and then phoneNumber = "B", phone is "B" but linkmanPhone still
            // returns "A".
            field = value
            // Assigning null also clears phone, so the getter then returns null rather than an
            // older phone value.
            phone = value
        }

    /** 未设置时取 email，设置时同步写入 email */
    var enterpriseEmail: String? = null
        get() = field ?: email
        set(value) {
            // Writing through keeps email consistent with what enterpriseEmail reports. The
            // fallback only applies while this field is null.
            field = value
            email = value
        }

    /** 未设置时取公司VO中的等级 */
    var enterpriseGrade: String? = null
        get() = field ?: userEnterpriseResponse?.enterpriseGrade

    var eid: String? = null

    /** 未设置时取 address，设置时同步写入 address */
    var detail: String? = null
        get() = field ?: address
        set(value) {
            // Once detail is set, it no longer follows later changes to address, even though
            // setting detail overwrites address.
            field = value
            address = value
        }

    /** 未设置时取 phone，设置时同步写入 phone */
    var phoneNumber: String? = null
        get() = field ?: phone
        set(value) {
            // This shares phone with linkmanPhone, so whichever of the two setters ran last
            // decides what phone holds.
            field = value
            phone = value
        }

    // The Kotlin name differs from the JSON key, so the annotation is what binds the isFocus value
    // here.
    @field:JSONField(name = "isFocus")
    var fucos: Int? = null                                  //是否关注

    @field:JSONField(name = "firstApprove")
    var firstApprove: Boolean? = null

    // Reads the key isPerfect as an Int; the constructor property isPerfect reads isPerfectText.
    @field:JSONField(name = "isPerfect")
    var perfect: Int? = null                                //是否完善资料

    // Reads the key isIdentification as an Int; the constructor property isIdentification reads
    // isIdentificationText.
    @field:JSONField(name = "isIdentification")
    var identification: Int? = null                         //是否实名认证

    var score: String? = null
    var fuid: String? = null                                //父id
    var focusNum: Int? = null
    var longitude: String? = null
    var latitude: String? = null
    var tokenResponses: ArrayList<User>? = null
    var scoreStatus: Int? = null
    var scoreTime: String? = null

    /**
     * 按用户角色返回对应的资质/职称描述
     */
    val certificationText: String
        get() {
            // A null or unlisted userRole falls to the enterprise type. Each branch prefers the
            // display value, then the raw code, then "", so the result is never null. For example,
            // with userRole "50", monitorLevelValue null and monitorLevel "2", the result is "2".
            // Role "60" reads project, not projectValue.
            return when (userRole) {
                "60" -> project ?: ""
                "50" -> monitorLevelValue ?: monitorLevel ?: ""
                "40" -> jobTitleValue ?: jobTitle ?: ""
                "31" -> jobCertificationValue ?: jobCertification ?: ""
                "30" -> devCertificationValue ?: devCertification ?: ""
                "20", "21" -> certificationValue ?: certification ?: ""
                else -> enterpriseTypeValue ?: enterpriseType ?: ""
            }
        }

    /**
     * 昵称
     */
    var nickname: String? = null
        get() {
            // Role "21" takes enterpriseName but "20" falls through to else and takes realName. A
            // null userRole also takes realName, and "0" yields a fixed label instead of any
            // stored name.
            val name: String? = when (userRole) {
                "10" -> enterpriseName
                "21" -> enterpriseName
                "30" -> realName
                "40" -> realName
                "31" -> realName
                "50" -> realName
                "60" -> realName
                "0" -> "超级管理员"
                else -> realName
            }
            // Reads always pass through pickName, so an assigned nickname is only its second
            // argument. An unset nickname is passed as "" rather than null.
            return PhoneUtil.pickName(name, field ?: "")
        }
}
