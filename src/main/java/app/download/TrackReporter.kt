package app.download

import n4.HttpClient
import n4.ResponseCallback
import o4.AppContext
import java.io.File

/**
 * @des App统计数据上报
 */
fun reportTrack(name: String, content: String, file: File? = null, finish: () -> Unit = {}) {
    val params = hashMapOf<String, Any?>("ver" to AppContext.j().versionName, "app_name" to name, "content" to content)
    // Only when a file is given does the request go through p; otherwise l sends the params alone.
    if (file != null) {
        params["file"] = file
        HttpClient.h().p(URL, params, TrackResponseCallback(finish))
    } else {
        HttpClient.h().l(URL, params, TrackResponseCallback(finish))
    }
}

private class TrackResponseCallback(val finish: () -> Unit) : ResponseCallback<String, String>() {

    override fun i(result: String) {
        // 上报数据不做处理
    }

    /**
     * finish is invoked only from g, since the result passed to i is ignored.
     */
    public override fun g() {
        finish()
    }

}

private const val URL = "https://appadmin.example/api/android/track"
