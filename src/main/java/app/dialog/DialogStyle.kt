package app.dialog

/** Handle of a running request or download; cancel() stops it. */
typealias DialogStyle = okhttp3.Call
