/*
 * Bean that fastjson fills from JSON; every property is nullable and defaults to null, so absent
 * keys stay null.
 */
package com.selrevan.ycjy.bean

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

data class MyCollection(
        var classHour: String? = null,
        var cname: String? = null,
        var eimage: String? = null,
        var ename: String? = null,
        var image: String? = null,
        var participationNum: Int? = null,
        var pdate: String? = null,
        var title: String? = null,
        var type: Int? = null,
        var uid: String? = null
) {
    /**
     * The JSON key object is a Kotlin keyword, so it is bound to data and kept as an untyped
     * JSONObject.
     */
    @JSONField(name = "object")
    var data: JSONObject? = null
}
