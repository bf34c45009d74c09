/*
 * Cancels the context's Job, if any, passing along the optional cause.
 */
package app.eventloop

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    this[Job.Key]?.cancel(cause)
}
