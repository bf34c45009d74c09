/*
 * Builds a request that prefixes relative paths and, unless the style is full, wraps each call in
 * a JSON callback. The wrapper shows a progress dialog keyed by the base URL and dismisses it on
 * finish when enabled. It forwards results to the caller's callback and drops any error that a
 * filter claims.
 */
package app.http

import app.net.BaseHttpRequest
import app.net.HttpCall
import app.net.ResponseCallback
import com.j256.ormlite.dao.Dao
import com.selrevan.base.db.DBHelper
import com.selrevan.base.db.HttpCache
import okhttp3.Call
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * For example "/user" becomes cachePrefix + "/user", while any path starting with "http" stays
 * unchanged.
 */
class CachedHttpRequest(path: String) : BaseHttpRequest(if (path.startsWith("http")) path else cachePrefix + path) {
  private val url = path

  fun withStyle(style: ResponseStyle) = apply {
    this.style = style
  }

  private var style: ResponseStyle = ResponseStyle.other

  override fun <T> newCall(callback: ResponseCallback<T>?): HttpCall = when (style) {
    ResponseStyle.full -> super.newCall(callback)
    else -> object : JsonCallback<T>() {
      // Uses the first type argument of the callback's generic superclass as the parse type,
      // falling back to String.
      override fun responseType(): Type = callback?.javaClass?.genericSuperclass?.let { (it as? ParameterizedType)?.actualTypeArguments?.get(0) } ?: String::class.java
      override fun onError(code: Int, message: String) {
        if (!matchesFilter(code, message)) {
          super.onError(code, message)
          callback?.onError(code, message)
        }
      }

      override fun onStart(call: Call) {
        progressDialogHost?.showProgressDialog(baseUrl!!, call)
      }

      override fun onSuccess(data: T) {
        callback?.onSuccess(data)
      }

      override fun onFinish() {
        if (isEnabled) {
          progressDialogHost?.dismissProgressDialog(baseUrl!!)
        }
        callback?.onFinish()
      }
    }
  }

  /**
   * The request's own filter is asked first, and the shared default filter only when that one is
   * absent or returns false.
   */
  private fun matchesFilter(code: Int, message: String): Boolean {
    var res = filter?.invoke(code, message) ?: false
    if (!res) {
      res = BaseHttpRequest.defaultFilter?.invoke(code, message) ?: false
    }
    return res
  }

  companion object {
    // DAO of the HTTP response cache, resolved on first use
    private val cacheDao: Lazy<Dao<HttpCache, *>> = lazy { DBHelper.instance.getDao(HttpCache::class.java) }
    var cachePrefix = ""
  }
}
