/*
 * OkHttp interceptor. It retries a request on socket timeout, up to three attempts in total, and
 * shows a toast on SSL handshake failure. That exception and any other non-timeout exception is
 * rethrown.
 */
package com.selrevan.ycjy

import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Response
import util.AppContext
import app.util.ToastUtil

class RetryInterceptor: Interceptor {

    private val maxRetries = 3

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null
        // Only timeouts are retried; any other failure is rethrown
        for (i in 0 until maxRetries) {
            try {
                response = chain.proceed(request)
            } catch (e: Exception) {
                if (e is SocketTimeoutException) {
                    ToastUtil.debug("请求超时，重试次数：${i+1} ${request.url()}")
                    continue
                }
                else if (e is SSLHandshakeException) {
                    AppContext.toast("请修改系统时间")
                }
                throw e
            }
            // Reached only after proceed succeeds, which ends the loop.
            break
        }
        // If all three attempts time out, response stays null and an IOException is thrown.
        return response ?: throw IOException("response = null")
    }
}
