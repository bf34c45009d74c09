/*
 * OrmLite row pairing a request's parameters and URL with the response text, under a generated id.
 */
package com.selrevan.base.db

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Http 缓存数据
 */
@DatabaseTable
class HttpCache {

	@DatabaseField(generatedId = true)
	var id: Long? = null

	/** 请求参数 */
	@DatabaseField
	var request: String? = null

	/** 请求地址 */
	@DatabaseField
	var url = ""

	/** 返回内容 */
	@DatabaseField
	var response = ""

}
