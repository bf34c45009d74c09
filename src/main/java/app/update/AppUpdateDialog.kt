/*
 * Drives an app-update dialog page: it shows the new version's size, update type and dismiss
 * label, downloads the package, checks it and hands it to the system installer. The first init
 * block fills appUpdater, which every later property and init step reads. A click on download
 * reuses a file cached by an earlier download when one still exists, otherwise it gets storage
 * permission, warns on mobile data and starts the download. The download listener pushes throttled
 * progress and retries on failure, then calls installApk on success, which posts updateEvent
 * before launching the installer.
 */
package app.update

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import app.BR
import app.base.PageViewModel
import app.download.DownloadListener
import com.selrevan.base.bean.AppUpdater
import com.selrevan.mylibrary.BaseActivity
import com.selrevan.mylibrary.PermissionsActivity
import dialog.newAlert
import app.download.reportTrack
import app.download.downloadFile
import okhttp3.Call
import util.AppContext
import util.Prefs
import java.io.File
import java.text.DecimalFormat

class AppUpdateDialog(activity: BaseActivity) : PageViewModel(activity) {
    var appUpdater: AppUpdater? = null

    /**
     * Kotlin runs initializers in declaration order, so this block must stay above
     * latestVersionText and descriptionHtml, which dereference appUpdater with !!.
     */
    init {
        // fills in appUpdater
        AppUpdateDialogBinder.bind(this)
    }

    val latestVersionText = "最新版本：" + appUpdater!!.versionName
    val descriptionHtml = appUpdater!!.des.replace("\n", "<br/>")
    private val packageInfo = AppContext.getPackageInfo()
    private val packageName = packageInfo.packageName
    var typeText: String? = null
        private set
    var tipText: String? = null
        private set
    var sizeText: String? = null
        private set


    init {
        var text = appUpdater!!.size.toFloat()

        // A size above 1024 is read as bytes and turned into megabytes, so 5242880 shows as 5.00M;
        // a size of 1024 or less is printed as given, so 12.5 shows as 12.50M.
        sizeText = "新版本大小：" + DecimalFormat("##0.00").format(if (text > 1024f) text / 1024F / 1024F else text) + "M"
        // An importance value outside these three cases leaves typeText and tipText null. The
        // enforced case gets an empty tip label.
        when (appUpdater!!.importance) {
            AppUpdater.importance_enforced -> {
                typeText = "类型：重大更新"
                tipText = ""
            }
            AppUpdater.importance_warn -> {
                typeText = "类型：重要更新"
                tipText = "以后再说"
            }
            AppUpdater.importance_infor -> {
                typeText = "类型：建议更新"
                tipText = "忽略"
            }
        }
    }

    /**
     * Counts failures across every restart from onFailure and is never reset, so one dialog allows
     * three failures in total.
     */
    private var retryCount = 0
    var progress = 0
        /**
         * Only a changed value triggers a binding refresh, so repeated progress values from the
         * throttled listener cost nothing.
         */
        private set(v) {
            if (field != v) {
                field = v
                notifyPropertyChanged(BR.progress)
            }
        }
    var isDownloading = false
        private set(f) {
            field = f
            notifyPropertyChanged(BR.downloading)
        }
    private var downloadTask: Call? = null

    /**
     * With no download running, an enforced update ignores this click. Other importance levels
     * store the offered version code in Prefs and close the page.
     */
    fun onCancelClick(v: View?) {
        if (isDownloading) {
            downloadTask?.cancel()
            isDownloading = false
        } else if (appUpdater!!.importance != AppUpdater.importance_enforced) {
            Prefs.put("VERSION_CODE", appUpdater?.versionCode ?: packageInfo.versionCode)
            activity!!.finish()
        }
    }

    fun checkStoragePermission(onGrant: () -> Unit) {
        // On API 30 and above a missing all-files permission only opens the settings screen and
        // never calls onGrant, so the user has to tap download again after granting it.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                onGrant()
            } else {
                AppContext.toast("更新APP需要存储权限")
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                activity!!.startActivityForResult(intent, 100)
            }
        } else {
            // Below API 30 the hosting activity must be a PermissionsActivity or this cast throws.
            val a = activity as PermissionsActivity
            a.requestPermissionsWithCallback(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) { resp ->
                if (resp) {
                    onGrant()
                } else {
                    AppContext.toast("写入存储权限被禁用")
                }
                Unit
            }
        }
    }

    fun startDownload() {
        isDownloading = true
        // Each retry calls this method again, which replaces downloadTask with the new call and
        // creates a fresh listener whose throttle timer starts from zero.
        downloadTask = downloadFile(appUpdater!!.url, object : DownloadListener() {

            val totalSize = appUpdater!!.size.toInt()

            private var lastUpdateTime = 0L

            override fun onSuccess(file: File) {
                appUpdater!!.cachePath = file.path
                // The throttle in onProgress can skip the last update, so progress is set to 100
                // here directly.
                progress = 100
                isDownloading = false
                installApk(file)
            }

            override fun onProgress(read: Long, total: Long) {
                val now = SystemClock.elapsedRealtime()
                // refresh the progress at most every 100 ms
                if (now - lastUpdateTime > 100L) {
                    lastUpdateTime = now
                    // The larger of the announced size and the reported total is used as the
                    // divisor. With totalSize 1000, total 800 and read 400 the result is 40.
                    progress = ((if (totalSize > total) 100 * read / totalSize else 100 * read / total)).toInt()
                }
            }

            override fun onFailure(code: Int, e: Throwable?) {
                // retry twice, then give up and report the failure once
                retryCount++
                if (retryCount > 2) {
                    // Failures one and two restart the download. From the third failure on, the
                    // page closes, and the failure is reported only on exactly the third.
                    if (retryCount == 3) {
                        reportTrack(packageName, "下载失败:" + e?.message)
                    }
                    AppContext.toast("下载失败，请稍后重新下载！")
                    finishActivity()
                    isDownloading = false
                } else {
                    startDownload()
                }
            }
        }, deleteExisting = false)
    }

    private fun finishActivity() {
        activity!!.finish()
    }

    private fun getNetworkType(): Int {
        val mConnectivityManager = activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        return if (mNetworkInfo != null && mNetworkInfo.isAvailable) {
            mNetworkInfo.type
        } else -1
    }

    private fun installApk(file: File) {
        var apkUri: Uri

        // On Huawei devices the file is left on disk for manual installation and the installer is
        // never launched.
        if (isHuawei()) {
            AppContext.toast("下载完成，请使用文件浏览器安装更新！")
            finishActivity()
            return
        }

        val packInfo = activity!!.packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_ACTIVITIES)
        // Accepts the archive only if it parses, has a version name and declares the same package
        // as the running app. A file that does not parse gets a "damaged" message, while any other
        // mismatch gets a "busy" message, and in both cases the file is deleted.
        if (packInfo == null || TextUtils.isEmpty(packInfo.versionName)
            || packInfo.applicationInfo == null
            || activity.packageName != packInfo.applicationInfo.packageName
        ) {
            file.delete()
            AppContext.toast(if (packInfo == null) "文件损坏，请稍后重新下载！" else "服务器繁忙，请稍后重试！")
            finishActivity()
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            apkUri = Uri.fromFile(file)
        } else {
            try {
                // The authority is the app's package name plus ".FileProvider". The resulting
                // content URI depends on FLAG_GRANT_READ_URI_PERMISSION being set on the install
                // intent.
                apkUri = FileProvider.getUriForFile(activity,
                        packageName + ".FileProvider",
                        file)
            } catch (e: Exception) {
                e.printStackTrace()
                reportTrack(packageName, "${Build.MANUFACTURER} ${Build.VERSION.SDK_INT} 更新不兼容:${e.message}")
                AppContext.toast("安装文件损坏，请重新下载！")
                file.delete()
                finishActivity()
                return
            }

        }
        // Observers are notified before the installer starts, and only on the path that reaches
        // it.
        updateEvent.postValue(Unit)
        val install = Intent(Intent.ACTION_VIEW)
        install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        install.setDataAndType(apkUri, "application/vnd.android.package-archive")
        activity.startActivity(install)
    }

    fun isHuawei(): Boolean {
        return Build.MANUFACTURER.equals("HUAWEI", true) || Build.MODEL?.startsWith("HUAWEI",true) == true
    }

    fun onDownloadClick(v: View) {
        val cachePath = appUpdater!!.cachePath
        // cachePath is set by onSuccess, so a file that has already been downloaded is installed
        // without another download.
        if (cachePath != null) {
            val apkFile = File(cachePath)
            if (apkFile.exists()) {
                installApk(apkFile)
                return
            }
        }

        checkStoragePermission {
            // 0 is ConnectivityManager.TYPE_MOBILE: ask before using mobile data
            if (getNetworkType() == 0) {
                val dialog = newAlert {
                    setMessage("您当前使用的网络为运营商网络，更新将消耗较大流量，是否继续更新？")
                    negativeButton()
                    positiveButton {
                        it.dismiss()
                        startDownload()
                    }
                }
                dialog.show(activity!!)
            } else {
                startDownload()
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so every dialog instance posts to the same observers.
         */
        val updateEvent = MutableLiveData<Unit>()

    }
}
