/*
 * A serializable data holder for one product record, with every field nullable and defaulting to
 * null so an instance can start empty and be filled by JSON mapping. The two body properties sit
 * outside the constructor, so the generated equals, hashCode, copy and toString ignore them.
 */
package com.selrevan.ycjy.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

@Keep
data class Product(
    var addTime: String? = null,
    var address: String? = null,
    var applicationMaterial: String? = null,
    var applyStatus: Int? = null,
    var applyTime: String? = null,
    var brand: String? = null,
    var caseInfo: String? = null,
    var city: String? = null,
    var cityId: String? = null,
    var createTime: String? = null,
    var description: String? = null,
    var district: String? = null,
    var districtId: String? = null,
    var enterpriseId: String? = null,
    var enterpriseName: String? = null,
    var id: String? = null,
    var image: String? = null,
    var isDel: Boolean? = null,
    var isShow: Boolean? = null,
    var keyword: String? = null,
    var price: String? = null,
    var prodCateId: String? = null,
    var productDetail: String? = null,
    var projectId: String? = null,
    var province: String? = null,
    var provinceId: Int? = null,
    var sales: Int? = null,
    var sort: Int? = null,
    var specification: String? = null,
    var stock: Int? = null,
    var storeInfo: String? = null,
    var storeName: String? = null,
    var cateName: String? = null,
    var technicalFeature: String? = null,
    var unitName: String? = null,
    var updateTime: String? = null,
) : Serializable {
    /**
     * Reads and writes the JSON key isCollect rather than the property name.
     */
    @JSONField(name = "isCollect")
    var collection: Int? = null
    /**
     * With no JSONField annotation this maps to the JSON key cateNameList.
     */
    var cateNameList: ArrayList<String>? = null
}
