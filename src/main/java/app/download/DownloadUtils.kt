/*
 * Works out where a download is stored, starts it, and adds small helpers for launching activities
 * and switching threads. downloadFile picks a target either in the app cache directory through
 * resolveCacheFile or in a month folder under the public Downloads directory through
 * resolveDownloadFile. It can delete an existing file there, then hands the target to HttpClient.
 * Both resolvers create the parent directories before they return.
 */
package app.download

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.net.HttpClient
import util.AppContext
import app.util.NameEncoder
import app.util.ThreadPool
import okhttp3.Call
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

private val dateFormat by lazy { SimpleDateFormat() }

/**
 * @des App内部通用静态方法
 */
fun downloadFile(url: String, handler: DownloadListener, fileName: String = "",
                  useCache: Boolean = true, deleteExisting: Boolean = false): Call? {
    return try {
        val targetFile = if (useCache) resolveCacheFile(url, fileName) else resolveDownloadFile(url, fileName)
        if (deleteExisting) {
            targetFile.delete()
        }
        HttpClient.getInstance().download(url, targetFile, handler)
    } catch (thr: Exception) {
        // Errors from resolving the path, deleting the file or starting the request reach the
        // listener with code -1 instead of propagating.
        handler.onFailure(-1, thr)
        null
    }
}

fun resolveCacheFile(url: String, fileName: String): File {
    // 缓存子目录名由 URL 编码得到
    val subDir = if (url.isEmpty()) "" else try {
        // Only host and path are encoded, so URLs that differ only by query share one directory.
        val uri = Uri.parse(url)
        "/" + NameEncoder.encode("${uri.host}${uri.path}")
    } catch (thr: Exception) {
        "/" + NameEncoder.encode(url)
    }
    val parent = "${AppContext.getContext().cacheDir.path}$subDir"
    val name = if (fileName.isEmpty() && url.isNotEmpty() && url.endsWith(".apk")) try { Uri.parse(url).lastPathSegment } catch (thr: Exception) { "" } else fileName
    return (if (name.isNullOrEmpty()) File(parent) else File("$parent/$name")).also { it.parentFile.mkdirs() }
}

fun resolveDownloadFile(url: String, fileName: String): File {
    val parent = getDownloadDir()
    val name = SimpleDateFormat("yyyy-MM").format(Date())
    val child = if (fileName.isNotEmpty()) "/$fileName" else {
        // Slashes are flattened, e.g. the path /a/b.bin becomes _a_b.bin.
        val path = try { Uri.parse(url).path?.replace("/", "_") } catch (thr: Exception) { null }
        if (path.isNullOrEmpty()) "" else "/$path"
    }
    return File("$parent/$name$child").also { it.parentFile.mkdirs() }
}

fun getDownloadDir(): String {
    return "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path}/.lcg"
}

fun <T : Activity> Class<T>.requestCodeFor(): Int {
    // Keeping the low 16 bits holds codes in 0..65535; different classes may collide.
    return name.hashCode() and 0xFFFF
}

fun <T : Activity> Activity.startActivityFor(clazz: Class<T>) {
    startActivityForResult(Intent(this, clazz), clazz.requestCodeFor())
}

fun postToWorker(runnable: () -> Unit) {
    ThreadPool.getInstance().execute {
        runnable()
    }
}

fun postToMainThread(runnable: () -> Unit) {
    AppContext.runOnUiThread {
        runnable()
    }
}
