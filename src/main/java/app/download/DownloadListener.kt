package app.download

import java.io.File

/** Listener of a file download; every method runs on the main thread. */
abstract class DownloadListener {

    abstract fun onSuccess(file: File)

    open fun onProgress(read: Long, total: Long) {}

    /** code is the HTTP status, or -1 when the network or the file failed. */
    open fun onFailure(code: Int, e: Throwable?) {}
}
