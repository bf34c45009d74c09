/*
 * Holds one enterprise record as a flat set of optional text fields plus a staff count, and can
 * travel through Java serialization.
 */
package com.selrevan.ycjy.bean

import java.io.Serializable

/**
 * Every property is a nullable var defaulting to null, so Enterprise() builds an empty record and
 * callers must null-check each field. staffNumber is the only Int. The data class derives equals,
 * hashCode, toString and copy from all properties. No serialVersionUID is declared, so adding,
 * removing or retyping a property changes the computed one and breaks reading older serialized
 * copies.
 */
data class Enterprise(
    var businessAddress: String? = null,
    var businessCard: String? = null,
    var certification: String? = null,
    var city: String? = null,
    var cityId: String? = null,
    var constructionLevel: String? = null,
    var createTime: String? = null,
    var detail: String? = null,
    var district: String? = null,
    var districtId: String? = null,
    var enterpriseEmail: String? = null,
    var enterpriseName: String? = null,
    var enterpriseNature: String? = null,
    var enterpriseType: String? = null,
    var enterpriseTypeValue: String? = null,
    var id: String? = null,
    var uid: String? = null,
    var createdBy: String? = null,
    var industryCategory: String? = null,
    var latitude: String? = null,
    var linkmanName: String? = null,
    var linkmanPhone: String? = null,
    var longitude: String? = null,
    var mainBusiness: String? = null,
    var province: String? = null,
    var provinceId: String? = null,
    var salesmanName: String? = null,
    var salesmanPhone: String? = null,
    var serviceAreaCode: String? = null,
    var serviceAreaName: String? = null,
    var serviceScope: String? = null,
    var staffNumber: Int? = null,
    var technicianName: String? = null,
    var technicianPhone: String? = null,
    var updateTime: String? = null,
    var enterpriseGrade: String? = null,
    var industryCategoryName: String? = null,
    var userRole: String? = null,
    var yearlyTurnover: String? = null,
    var avatar: String? = null
) : Serializable
