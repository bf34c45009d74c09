/*
 * Wraps one OkHttpClient that getInstance shares. Every request first passes through withToken,
 * which adds the saved token under the header key registered in HeaderRegistry. enqueue reports
 * onStart, then either onResponse or onError, then onFinish, and onMain moves each of these to the
 * main thread. upload and post build a multipart or form body and hand it to enqueue. download
 * instead streams a GET body into a file and reports to its own listener. setOkHttpClient and
 * addInterceptor replace the client, so they apply only to calls created afterwards.
 */
package app.net

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.download.DownloadListener
import app.util.HeaderRegistry
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import util.Prefs
import java.io.File
import java.io.IOException

/** The app's one HTTP client: sends the login token, and reports every answer on the main thread. */
class HttpClient private constructor() {

    private var client = OkHttpClient()
    /**
     * onMain posts here when it is called from a background thread.
     */
    private val main = Handler(Looper.getMainLooper())

    fun setOkHttpClient(client: OkHttpClient) {
        this.client = client
    }

    fun addInterceptor(interceptor: Interceptor) {
        // OkHttpClient cannot be changed in place, so this builds a copy that has one more
        // interceptor. Calling this twice with the same interceptor adds it twice.
        client = client.newBuilder().addInterceptor(interceptor).build()
    }

    private fun withToken(request: Request): Request {
        // With no header key registered, the request goes out unchanged and carries no token.
        val key = HeaderRegistry.headerKey ?: return request
        val token = Prefs.getToken()
        // An empty token also leaves the request unchanged. Otherwise header() replaces any value
        // that the request already has under that key.
        return if (token.isEmpty()) request else request.newBuilder().header(key, token).build()
    }

    /** Runs the request on the calling thread; for callers that are off the main thread already. */
    fun execute(request: Request): Response = client.newCall(withToken(request)).execute()

    fun enqueue(request: Request, callback: HttpCall): Call {
        val call = client.newCall(withToken(request))
        // onStart is queued before the call starts, and the main Handler runs posts in order. So
        // onStart comes before any result, even when enqueue is called off the main thread.
        onMain { callback.onStart(call) }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (debug) Log.d(TAG, "${request.url()} failed", e)
                onMain {
                    // A canceled call gets no onError, but onFinish still runs, so every failure
                    // ends with onFinish.
                    if (!call.isCanceled) callback.onError(-1, "网络连接失败")
                    callback.onFinish()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code()
                val message = response.message()
                // The body is read here on OkHttp's background thread, because string() blocks. A
                // read failure is routed into onFailure, so the caller sees the -1 network-failure
                // error. The finally block still closes the response before the return.
                val body = try {
                    response.body()?.string() ?: ""
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                } finally {
                    response.close()
                }
                if (debug) Log.d(TAG, "${request.url()} $code $body")
                onMain {
                    // isSuccessful means a 2xx status, and only then is the body passed on. Any
                    // other status drops the body. For example, 404 gives onError(404, "Not
                    // Found"), then onFinish.
                    if (response.isSuccessful) callback.onResponse(body) else callback.onError(code, message)
                    callback.onFinish()
                }
            }
        })
        // The caller can cancel the returned call, and a canceled call then gets no onError.
        return call
    }

    /** Multipart POST: File values go as file parts, the others as text fields. */
    fun upload(url: String, params: HashMap<String, Any?>, callback: HttpCall): Call {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.forEach { (k, v) ->
            when (v) {
                // Null values are skipped. A File becomes a file part named after the file, and
                // any other value is sent as its toString(), for example 3 becomes "3".
                null -> {}
                is File -> body.addFormDataPart(k, v.name, RequestBody.create(MediaType.parse("application/octet-stream"), v))
                else -> body.addFormDataPart(k, v.toString())
            }
        }
        // Going through enqueue means the token header and the main-thread callbacks apply to
        // uploads too.
        return enqueue(Request.Builder().url(url).post(body.build()).build(), callback)
    }

    /** Form POST of the non-null params. */
    fun post(url: String, params: HashMap<String, Any?>, callback: HttpCall): Call {
        val body = FormBody.Builder()
        // Null values are dropped and the rest are sent as toString(), for example true becomes
        // "true".
        params.forEach { (k, v) -> if (v != null) body.add(k, v.toString()) }
        return enqueue(Request.Builder().url(url).post(body.build()).build(), callback)
    }

    /** Saves the answer of a GET to file, reporting progress on the way. */
    fun download(url: String, file: File, handler: DownloadListener): Call {
        // This path does not use enqueue, so no onStart or onFinish is sent. Only the
        // DownloadListener methods are called.
        val call = client.newCall(withToken(Request.Builder().url(url).build()))
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A canceled call reports nothing at all.
                if (!call.isCanceled) onMain { handler.onFailure(-1, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    // For a non-2xx status the file is not touched. A 404, for example, gives
                    // onFailure(404, IOException("HTTP 404")).
                    if (!it.isSuccessful) {
                        val code = it.code()
                        onMain { handler.onFailure(code, IOException("HTTP $code")) }
                        return
                    }
                    try {
                        val body = it.body()!!
                        // contentLength() is -1 when the server does not send a length, and it
                        // reaches onProgress unchanged as total.
                        val total = body.contentLength()
                        var read = 0L
                        // Creates any missing parent directories before the file is opened.
                        file.parentFile?.mkdirs()
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    read += n
                                    // read is captured by reference, so a block posted later would
                                    // see a later total. Copying it into r fixes the value for
                                    // this chunk.
                                    val r = read
                                    // One progress post is sent per read of at most 8192 bytes.
                                    // For example, if reads fill the buffer, a 20000-byte body
                                    // reports 8192, 16384 and 20000.
                                    onMain { handler.onProgress(r, total) }
                                }
                            }
                        }
                        onMain { handler.onSuccess(file) }
                    } catch (e: IOException) {
                        // The partial file is deleted on any I/O error. A canceled call still
                        // deletes the file but reports nothing.
                        file.delete()
                        if (!call.isCanceled) onMain { handler.onFailure(-1, e) }
                    }
                }
            }
        })
        return call
    }

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once, inline. From any other thread it is queued on
        // main.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    companion object {
        private const val TAG = "HttpClient"
        private val instance = HttpClient()

        /** Logs every request and answer while set. */
        @JvmStatic
        var debug = false

        @JvmStatic
        fun getInstance() = instance
    }
}
