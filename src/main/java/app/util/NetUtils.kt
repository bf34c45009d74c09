/*
 * Asks OkHttp's internal Util whether host is an IP address literal.
 */
package app.util

import okhttp3.internal.Util

object NetUtils {
    @JvmStatic
    fun isIpAddress(host: String): Boolean = Util.verifyAsIpAddress(host)
}
