package app.net

import okhttp3.Call

/** What the HTTP client reports a request's progress to; every method runs on the main thread. */
abstract class HttpCall {

    open fun onStart(call: Call) {}

    /** The body of a successful (HTTP 2xx) answer. */
    abstract fun onResponse(body: String)

    /** A failed request: the HTTP status or the server's code, or -1 when the network failed. */
    abstract fun onError(code: Int, message: String)

    open fun onFinish() {}
}
