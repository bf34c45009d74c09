/*
 * Holds one enterprise profile as a serializable bean, with every constructor property nullable
 * and defaulting to null, so an instance can be built with no arguments and filled afterwards. The
 * contact pairs below are extra mutable fields that read back as empty strings.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class UserEnterpriseResponse(
    var account: String? = null,
    var businessAddress: String? = null,
    var businessCard: String? = null,
    var businessModel: String? = null,
    var businessModelValue: String? = null,
    var businessType: String? = null,
    var businessTypeValue: String? = null,
    var certification: String? = null,
    var city: String? = null,
    var constructionLevel: String? = null,
    var createTime: String? = null,
    var detail: String? = null,
    var district: String? = null,
    var enterpriseEmail: String? = null,
    var enterpriseGrade: String? = null,
    var enterpriseName: String? = null,
    var enterpriseNature: String? = null,
    var enterpriseType: String? = null,
    var id: String? = null,
    var industryCategory: String? = null,
    var industryCategoryName: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var mainBusiness: String? = null,
    var plantArea: String? = null,
    var plantNature: String? = null,
    var plantNatureValue: String? = null,
    var province: String? = null,
    var recordUnit: String? = null,
    var serviceAreaCode: String? = null,
    var serviceAreaName: String? = null,
    var serviceScope: String? = null,
    var staffNumber: Int? = null,
    var synopsis: String? = null,
    var technicalCore: String? = null,
    var uid: String? = null,
    var updateTime: String? = null,
    var userDept: String? = null,
    var userRole: String? = null,
    var yearlyCapacity: String? = null,
    var yearlyTurnover: String? = null
):Serializable {
    // Contact properties live outside the constructor, so they are not part of equals/hashCode/toString/copy
    var linkmanName: String? = null
        get() = field ?: ""
    // The custom getter turns a stored null into an empty string, so after linkmanPhone = null,
    // reading it returns "".
    var linkmanPhone: String? = null
        get() = field ?: ""
    // Same null-to-empty read rule.
    var salesmanName: String? = null
        get() = field ?: ""
    // Same null-to-empty read rule.
    var salesmanPhone: String? = null
        get() = field ?: ""
    // Same null-to-empty read rule.
    var technicianName: String? = null
        get() = field ?: ""
    // Same null-to-empty read rule.
    var technicianPhone: String? = null
        get() = field ?: ""
}
