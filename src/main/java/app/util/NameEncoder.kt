package app.util

import java.security.MessageDigest

/** Turns any text into a file-name-safe MD5 hex string. */
object NameEncoder {

    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
