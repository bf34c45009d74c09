package app.http

import app.net.ResponseCallback
import app.util.HeaderRegistry
import com.alibaba.fastjson.JSON
import util.AppContext

/** Reads the {code, message, data} envelope: code 200 hands data, as T, to onSuccess; any other code goes to onError. */
abstract class JsonCallback<T> : ResponseCallback<T>() {

    override fun onResponse(body: String) {
        val json = try {
            JSON.parseObject(body)
        } catch (e: Exception) {
            null
        }
        if (json == null) {
            onError(-1, "数据解析失败")
            return
        }
        val code = json.getIntValue("code")
        if (code != 200) {
            onError(code, json.getString("message") ?: "请求失败($code)")
            return
        }
        val data = try {
            parse(json.getString("data"), responseType())
        } catch (e: Exception) {
            onError(-1, "数据解析失败")
            return
        }
        onSuccess(data)
    }

    /** The default handling: a rejected token opens the login screen, anything else is shown as a toast. */
    override fun onError(code: Int, message: String) {
        if (code == TOKEN_EXPIRED) HeaderRegistry.onTokenExpired() else AppContext.toast(message)
    }

    companion object {
        const val TOKEN_EXPIRED = 401
    }
}
