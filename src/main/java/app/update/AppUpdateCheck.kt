package app.update

import android.app.Activity
import app.download.ActivityStateHelper
import app.http.CachedHttpRequest
import app.http.ResponseStyle
import app.net.params
import com.selrevan.base.bean.AppUpdater
import util.AppContext
import util.Prefs

/**
 * Asks the update url for the newest build; a newer one opens the update dialog unless the user
 * ignored that version. An enforced update always opens it.
 */
@Suppress("DEPRECATION")
fun Activity.checkAppUpdate() {
    val info = AppContext.getPackageInfo()
    CachedHttpRequest(System.getProperty("app.updateUrl", "https://appadmin.example/api/android/version"))
        .params("app_name" to info.packageName, "ver" to info.versionCode.toString())
        .withStyle(ResponseStyle.full)
        .get<AppUpdater> {
            if (it.importance >= AppUpdater.importance_infor && it.versionCode > info.versionCode
                && (it.importance == AppUpdater.importance_enforced || it.versionCode != Prefs.getInt("VERSION_CODE", 0))
            ) ActivityStateHelper.start(this, it)
        }
}
