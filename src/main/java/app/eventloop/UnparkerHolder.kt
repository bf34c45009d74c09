/*
 * Holds a single settable Unparker; @Volatile publishes updates across threads.
 */
package app.eventloop

internal object UnparkerHolder {
    @Volatile
    var unparker: Unparker? = null

    fun interface Unparker {
        fun unpark(thread: Thread)
    }
}
