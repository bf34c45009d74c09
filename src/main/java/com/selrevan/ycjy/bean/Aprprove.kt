/*
 * Data holder pairing a status code with audit time and refusal cause.
 */
package com.selrevan.ycjy.bean

/**
 * Every field defaults to null, so Aprprove() builds an empty instance.
 */
data class Aprprove(
    var status :Int?=null,
    var auditTime:String?=null,
    var refusalCause:String?=null
)
