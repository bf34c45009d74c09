/*
 * Wraps or copies sequences: asIterable delegates each iterator call to the sequence, toCollection
 * adds items in iteration order, and toList fills an ArrayList then copies it.
 */
package app.sequence

inline fun <T> Sequence<T>.asIterable(): Iterable<T> {
    return object : Iterable<T> {
        override fun iterator(): Iterator<T> {
            return this@asIterable.iterator()
        }
    }
}

fun <T, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

fun <T> Sequence<T>.toList(): List<T> = toMutableList().toList()

fun <T> Sequence<T>.toMutableList(): MutableList<T> {
    return toCollection(ArrayList<T>())
}
