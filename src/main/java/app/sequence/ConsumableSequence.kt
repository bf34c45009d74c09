/*
 * Allows one iteration only: the first iterator call atomically takes and clears the wrapped
 * sequence, and any later call throws IllegalStateException.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

@PublishedApi
internal class ConsumableSequence<out T>(
    sequence: Sequence<T>
) : Sequence<T> {
    private val sequenceRef: AtomicReference<Sequence<T>?> = AtomicReference(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null)
        return sequence?.iterator() ?: error("This sequence can be consumed only once.")
    }
}
