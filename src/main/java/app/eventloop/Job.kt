package app.eventloop

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * A cancellable job that is an element of a [CoroutineContext].
 * It can be obtained from a context with a `context[Job]` expression.
 */
internal interface Job : CoroutineContext.Element {
    /**
     * The key companion object of the [Job] element of the [CoroutineContext].
     */
    companion object Key : CoroutineContext.Key<Job> {
        /**
         * Referring to CoroutineExceptionHandler by name is enough to initialize its class; the
         * value itself is discarded, so this line must stay even though it looks unused.
         */
        init {
            // Makes sure the exception handler key is initialized together with this key
            CoroutineExceptionHandler
        }
    }

    /**
     * Returns `true` while this job is active.
     */
    val isActive: Boolean

    /**
     * Cancels this job with an optional [cause].
     */
    fun cancel(cause: CancellationException? = null)

    /**
     * Returns the cancellation exception of this job.
     */
    val cancellationException: CancellationException

}
