/*
 * Keeps HeapNode elements in an array-backed binary min-heap ordered by compareTo, so the smallest
 * element sits at index 0. Every insert, swap and removal reports an element's new slot through
 * setIndex, and add and removeAt set or clear its heap field, so a caller holding an element can
 * pass its index to removeAt. add appends and sifts up; removeAt moves the last element into the
 * gap and sifts it up or down.
 */
package collections

import app.eventloop.DebugSettings

/**
 * Heap implementation with index-based access for efficient modification.
 * Not thread-safe except [peekSynchronized] and [poll] methods, use explicit synchronization for other methods!
 */
class IndexedHeap<T>
        where T : HeapNode, T : Comparable<T> {
    private var items: Array<T?>? = null
    @Volatile
    private var _size = 0
    var size: Int
        get() = _size
        private set(value) { _size = value }
    val isEmpty get() = size == 0
    fun add(node: T) {
        if (DebugSettings.assertionsEnabled() && node.heap != null) throw AssertionError()
        node.heap = this
        val items = ensureCapacity()
        // size is bumped first, so size - 1 is the new slot; setIndex here covers the case where
        // siftUp makes no swap.
        items[size++] = node
        node.setIndex(size - 1)
        siftUp(size - 1)
    }

    fun peek(): T? = items?.get(0)
    fun peekSynchronized(): T? = synchronized(this) { peek() }

    @Suppress("UNCHECKED_CAST")
    private fun ensureCapacity(): Array<T?> {
        val current = items
        val resized = when {
            // The first insert allocates four slots; after that a full array is doubled, so size 4
            // grows to 8.
            current == null -> arrayOfNulls<HeapNode>(4) as Array<T?>
            size >= current.size -> current.copyOf(size * 2)
            else -> return current
        }
        items = resized
        return resized
    }

    fun removeAt(i: Int): T {
        if (DebugSettings.assertionsEnabled() && size <= 0) throw AssertionError()
        val items = items!!
        // After the decrement, size indexes the last element, which fills slot i unless i was
        // itself last.
        size--
        if (i < size) {
            swap(i, size)
            // the element moved into place may have to go up or down
            val parent = (i - 1) / 2
            // The parent is (i - 1) / 2, so slot 5 has parent 2.
            if (i > 0 && items[i]!! < items[parent]!!) {
                swap(i, parent)
                siftUp(parent)
            } else {
                siftDown(i)
            }
        }
        // The removed element now sits in the old last slot; its back-references are cleared and
        // the slot is nulled so the array holds no reference to it.
        val removed = items[size]!!
        if (DebugSettings.assertionsEnabled() && removed.heap != this) throw AssertionError()
        removed.heap = null
        removed.setIndex(-1)
        items[size] = null
        return removed
    }

    fun poll(): T? = synchronized(this) {
        if (size > 0) removeAt(0) else null
    }

    private fun siftUp(i: Int) {
        var index = i
        while (index > 0) {
            with(items!!) {
                val parent = (index - 1) / 2
                if (this[parent]!! > this[index]!!) {
                    swap(index, parent)
                    index = parent
                } else {
                    return
                }
            }
        }

    }

    private fun siftDown(index: Int) {
        var i = index
        while (true) {
            var min = 2 * i + 1
            if (min >= size) return
            with(items!!) {
                val right = min + 1
                if (right < this@IndexedHeap.size && this[right]!! < this[min]!!) {
                    min++
                }
                // Equal keys stop the sift, so ties never swap.
                if (this[i]!! > this[min]!!) {
                    swap(i, min)
                    i = min
                } else {
                    return
                }
            }
        }
    }

    private fun swap(i: Int, j: Int) {
        with(items!!) {
            val tmp = this[j]!!
            this[j] = this[i]
            this[i] = tmp
            tmp.setIndex(i)
            this[j]!!.setIndex(j)
        }
    }
}
