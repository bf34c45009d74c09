/*
 * Describes one named contact with a phone number and an enterpriseId, and a province, city and
 * district location, each given as an id and name pair.
 */
package com.selrevan.ycjy.bean

/**
 * Each field defaults to null, so any subset may be absent; equality compares all thirteen.
 */
data class EnterpriseOperator(
    var cityId: Int? = null,
    var cityName: String? = null,
    var detail: String? = null,
    var districtId: Int? = null,
    var districtName: String? = null,
    var enterpriseId: Int? = null,
    var id: Int? = null,
    var isShow: Int? = null,
    var mergerName: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var provinceId: Int? = null,
    var provinceName: String? = null
)
