/*
 * Application delegate for Tinker hot patching. onBaseContextAttached installs MultiDex, enables
 * patch retry and installs Tinker, with TinkerResultService handling results. onCreate runs the
 * setup below only in the main process: toast strategy and style, crash handler with
 * AuthFailureCallback as login handler, the shared HTTP client, ActivityCounter and the stored
 * user. Third-party SDKs are then initialised in every process.
 */
package com.selrevan.ycjy

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import app.api.initThirdPartySdk
import app.api.user
import com.selrevan.ycjy.bean.User
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.lib.listener.DefaultPatchListener
import com.tencent.tinker.lib.patch.UpgradePatch
import com.tencent.tinker.lib.reporter.DefaultLoadReporter
import com.tencent.tinker.lib.reporter.DefaultPatchReporter
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.lib.util.UpgradePatchRetry
import app.http.CachedHttpRequest
import app.net.HttpClient
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import app.base.SdkConfig
import app.download.DefaultStyle
import toast.ToastHelper
import util.AppContext
import util.Prefs as LocalStore

class MyApplicationLike(application: Application, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean,
                        applicationStartElapsedTime: Long, applicationStartMillisTime: Long,
                        tinkerResultIntent: Intent) :

        DefaultApplicationLike(
                application,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent
        ) {

    private fun initHttp() {
        // The cache prefix comes from the system property app.baseUrl, or the shown default when
        // that property is unset.
        CachedHttpRequest.cachePrefix = System.getProperty("app.baseUrl", "https://app.service.example/api/front")
        val client = HttpClient.getInstance()
        // The dispatcher caps concurrent requests at 5.
        client.setOkHttpClient((OkHttpClient.Builder())
                .apply { dispatcher(Dispatcher().apply { maxRequests = 5 }) }
                .build())
        // Timed-out requests are retried by RetryInterceptor.
        client.addInterceptor(RetryInterceptor())
    }

    private fun onInitMainProcesses() {
        SdkConfig.initCrashHandler(application, System.getProperty("app.crashUrl", "https://reports.example/error"))
                .applyActivityFlags(true, false)
                .setDebugMode(false)
                .registerLoginHandler("Authori-zation", AuthFailureCallback)
        // Replaces the TextDurationCalculator that onCreate set just before. Both give the same
        // durations.
        ToastHelper.setStrategy(TextDurationCalculatorAlt())
        ToastHelper.setStyle(DefaultStyle)
        initHttp()
        registerActivityLifecycle()
        // Restores the stored user into the global user.
        user = LocalStore.getObject(User::class.java)
    }

    private fun registerActivityLifecycle() {
        application.registerActivityLifecycleCallbacks(ActivityCounter())
    }

    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        MultiDex.install(base)
        // Allows a failed patch to be retried.
        UpgradePatchRetry.getInstance(application).setRetryEnable(true)
        TinkerInstaller.install(
                this,
                DefaultLoadReporter(application),
                DefaultPatchReporter(application),
                DefaultPatchListener(application),
                TinkerResultService::class.java,
                UpgradePatch()
        )
    }

    override fun onCreate() {
        super.onCreate()
        if (AppContext.isMainProcess(application, DefaultStyle)) {
            ToastHelper.setStrategy(TextDurationCalculator())
            onInitMainProcesses()
        }
        // Runs in every process, unlike the main-process setup above.
        initThirdPartySdk()
    }
}
