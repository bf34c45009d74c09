/*
 * Login result holder: key and type are typed Any?, so they accept any value.
 */
package com.selrevan.ycjy.bean

data class Login(
 var key: Any?=null,
 var nikeName: String?=null,
 var phone: String?=null,
 var token: String?=null,
 var type: Any?=null,
 var uid: Int?=null
)
