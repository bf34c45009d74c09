/*
 * Turns an iterator into a one-shot sequence, without rewrapping sequences that are already
 * consumable.
 */
package app.sequence

fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this@asSequence }.constrainOnce()

fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    return if (this is ConsumableSequence<*>) this else ConsumableSequence(this)
}
