/*
 * Turns HttpCall's raw body into a typed value. onResponse parses the body with the type that
 * responseType finds, then calls onSuccess. A parse failure becomes onError(-1, ...), and the
 * exception itself is not passed on.
 */
package app.net

import android.util.Log
import com.alibaba.fastjson.JSON
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Parses the whole answer into T, the type argument its subclass gives. */
abstract class ResponseCallback<T> : HttpCall() {

    abstract fun onSuccess(data: T)

    /**
     * Reads the type argument from the direct superclass of the runtime class. For example, object
     * : ResponseCallback<List<Foo>>() gives List<Foo>. When the superclass has no type argument,
     * the type falls back to String and the body is passed through raw.
     */
    open fun responseType(): Type =
        (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0) ?: String::class.java

    override fun onResponse(body: String) {
        val data = try {
            parse(body, responseType())
        } catch (e: Exception) {
            onError(-1, "数据解析失败")
            return
        }
        onSuccess(data)
    }

    override fun onError(code: Int, message: String) {
        Log.w("ResponseCallback", "$code $message")
    }

    @Suppress("UNCHECKED_CAST")
    protected fun parse(text: String?, type: Type): T = when {
        type == Unit::class.java -> Unit as T
        type == String::class.java -> text as T
        text == null -> null as T
        else -> JSON.parseObject<T>(text, type)
    }
}
