package app.net

import app.base.ProgressDialogHost
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

/** One API request: GET sends the params in the query, POST sends the JSON body (or else the params as a form). */
open class BaseHttpRequest(private val address: String) {

    internal val query = LinkedHashMap<String, String?>()
    internal var json: String? = null

    var progressDialogHost: ProgressDialogHost? = null
        internal set

    /** Message of the progress dialog, set by attach. */
    var baseUrl: String? = null
        internal set

    /** The request's own error filter; true means the error is handled. */
    var filter: ((code: Int, message: String) -> Boolean)? = null
        internal set

    /** Whether the request shows a progress dialog. */
    val isEnabled: Boolean
        get() = progressDialogHost != null

    /** The callback the client reports to; subclasses may wrap the caller's callback. */
    open fun <T> newCall(callback: ResponseCallback<T>?): HttpCall = callback ?: object : HttpCall() {
        override fun onResponse(body: String) {}
        override fun onError(code: Int, message: String) {}
    }

    inline fun <reified T> get(crossinline cb: (T) -> Unit): Call = execute("GET", object : ResponseCallback<T>() {
        override fun onSuccess(data: T) = cb(data)
    })

    inline fun <reified T> post(crossinline cb: (T) -> Unit): Call = execute("POST", object : ResponseCallback<T>() {
        override fun onSuccess(data: T) = cb(data)
    })

    fun <T> execute(method: String, callback: ResponseCallback<T>): Call {
        val builder = Request.Builder()
        val httpUrl = HttpUrl.get(address)
        if (method == "GET") {
            val u = httpUrl.newBuilder()
            query.forEach { (k, v) -> if (v != null) u.addQueryParameter(k, v) }
            builder.url(u.build())
        } else {
            builder.url(httpUrl).post(json?.let { RequestBody.create(JSON_TYPE, it) } ?: FormBody.Builder().apply {
                query.forEach { (k, v) -> if (v != null) add(k, v) }
            }.build())
        }
        return HttpClient.getInstance().enqueue(builder.build(), newCall(callback))
    }

    companion object {
        private val JSON_TYPE = MediaType.parse("application/json; charset=utf-8")

        /** Error filter tried after each request's own one. */
        var defaultFilter: ((code: Int, message: String) -> Boolean)? = null
    }
}

fun <R : BaseHttpRequest> R.params(map: Map<String, String?>): R = apply { query.putAll(map) }

fun <R : BaseHttpRequest> R.params(vararg pairs: Pair<String, String?>): R = apply { query.putAll(pairs) }

fun <R : BaseHttpRequest> R.body(json: String): R = apply { this.json = json }

fun <R : BaseHttpRequest> R.attach(host: ProgressDialogHost?, msg: String = "加载中..."): R = apply {
    progressDialogHost = host
    baseUrl = msg
}

fun <R : BaseHttpRequest> R.onError(filter: (code: Int, message: String) -> Boolean): R = apply { this.filter = filter }
