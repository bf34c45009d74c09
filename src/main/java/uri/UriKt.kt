/*
 * Turns a file-scheme Uri into a File; IllegalArgumentException otherwise.
 */
package uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    return File(requireNotNull(path) { "Uri path is null: $this" })
}
