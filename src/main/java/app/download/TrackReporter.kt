package app.download

import app.net.HttpClient
import app.net.ResponseCallback
import util.AppContext
import java.io.File

/**
 * @des App统计数据上报
 */
fun reportTrack(name: String, content: String, file: File? = null, finish: () -> Unit = {}) {
    val params = hashMapOf<String, Any?>("ver" to AppContext.getPackageInfo().versionName, "app_name" to name, "content" to content)
    // With a file the report goes as a multipart upload, without one as a form post.
    if (file != null) {
        params["file"] = file
        HttpClient.getInstance().upload(URL, params, TrackResponseCallback(finish))
    } else {
        HttpClient.getInstance().post(URL, params, TrackResponseCallback(finish))
    }
}

private class TrackResponseCallback(val finish: () -> Unit) : ResponseCallback<String>() {

    override fun onSuccess(result: String) {
        // 上报数据不做处理
    }

    /** finish runs when the request ends, whatever its result. */
    public override fun onFinish() {
        finish()
    }

}

private val URL = System.getProperty("app.trackUrl", "https://appadmin.example/api/android/track")
