package app.eventloop

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.AbstractCoroutineContextKey

internal abstract class CloseableEventLoop: CoroutineDispatcher(), Closeable {
    /**
     * context[CloseableKey] returns the CoroutineDispatcher element only when it is a CloseableEventLoop,
     * otherwise null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    companion object CloseableKey: AbstractCoroutineContextKey<CoroutineDispatcher, CloseableEventLoop>(CoroutineDispatcher, { (it as? CloseableEventLoop) })
}
