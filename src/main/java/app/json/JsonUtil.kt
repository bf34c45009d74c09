/*
 * Serializes a value to JSON text through fastjson's toJSONString.
 */
package app.json

import com.alibaba.fastjson.JSON

object JsonUtil {

    fun toJson(obj: Any?): String = JSON.toJSONString(obj)
}
