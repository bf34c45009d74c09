package collections

import core.StackOwner

/**
 * Holds values for its [owner]: [push] appends them, and after [clear] [pop] reads them back in the same order.
 */
class ObjectStack(
        val owner: StackOwner,
        capacity: Int
) {
    @PublishedApi
    internal var stack = arrayOfNulls<Any>(capacity)
    @PublishedApi
    internal var itemCount = 0

    /**
     * Only the cursor resets; stored values stay, so pop reads them from slot 0 upward.
     */
    fun clear() { itemCount = 0 }

    @Suppress("UNCHECKED_CAST")
    fun <T> pop(): T = stack[itemCount++] as T

    /**
     * Pushing past the initial capacity throws, because the array never grows.
     */
    @PublishedApi
    internal fun push(o: Any?) { stack[itemCount++] = o }
}
