/*
 * Carries one record linked to a product by productId: status, audit and refusal details, case
 * text and supplement notes.
 */
package com.selrevan.ycjy.bean

/**
 * All thirteen properties default to null, so an instance can be built with no arguments.
 */
data class DoubleProdcut(
    var applicationMaterial: String? = null,
    var auditTime: String? = null,
    var case: String? = null,
    var caseInfo: String? = null,
    var contactWay: String? = null,
    var createTime: String? = null,
    var id: Int? = null,
    var productId: Int? = null,
    var refusalCause: String? = null,
    var status: Int? = null,
    var supplementFile: String? = null,
    var supplementNotes: String? = null,
    var updateTime: String? = null
)
