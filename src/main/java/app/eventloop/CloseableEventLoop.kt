package app.eventloop

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher as JobBase
import kotlin.coroutines.AbstractCoroutineContextKey

internal abstract class CloseableEventLoop: JobBase(), Closeable {
    /**
     * context[CloseableKey] returns the JobBase element only when it is a CloseableEventLoop,
     * otherwise null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object CloseableKey: AbstractCoroutineContextKey<JobBase, CloseableEventLoop>(JobBase, { (it as? CloseableEventLoop as? CloseableEventLoop) })
}
