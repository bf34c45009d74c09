/*
 * Configures the SDK globally through chained calls. Each method writes shared static state, such
 * as header login handlers, the crash handler, debug switches or BaseActivity flags. Each one
 * returns the same object, so setup can be written as one chain.
 */
package app.base

import android.app.Application
import com.selrevan.mylibrary.BaseActivity
import app.net.HttpClient
import util.AppContext
import app.util.HeaderRegistry
import app.util.ToastUtil

/**
 *  sdk相关配置信息
 */
object SdkConfig {

    fun registerLoginHandler(headerKey: String, login: (needLogin: Boolean) -> Unit): SdkConfig {
        HeaderRegistry.register(headerKey, login)
        return this
    }

    /**
     * 检测是否登录了
     * @param completed true:登录了
     *                  false:未登录
     */
    fun checkLoginStatus(app: Application, completed: (result: Boolean) -> Unit): SdkConfig {
        // The callback runs synchronously with the current login result before this method
        // returns.
        completed(AppContext.isLoggedIn(app))
        return this
    }


    /**
     * Synchronized on the object, so concurrent calls cannot interleave installing the default
     * handler and initializing it.
     */
    @Synchronized
    fun initCrashHandler(app: Application, url: String): SdkConfig {
        val crashHandler = CrashHandler.getInstance(app, url)
        // The handler becomes the default before init runs.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        crashHandler.init()
        return this
    }

    fun setDebugMode(debug: Boolean): SdkConfig {
        ToastUtil.debug = debug
        HttpClient.debug = debug
        return this
    }

    /**
     * 设置 BaseActivity 的全局标志
     */
    fun applyActivityFlags(flag: Boolean, extraFlag: Boolean = false): SdkConfig {
        BaseActivity.setFlag(flag)
        BaseActivity.setExtraFlag(extraFlag)
        return this
    }

    /**
     * 只设置 flag, extraFlag 为 false
     */
    fun setAllFlags(flag: Boolean): SdkConfig {
        // Delegates with extraFlag left at its default of false, so calling this clears any extra
        // flag set earlier.
        return applyActivityFlags(flag)
    }
}
