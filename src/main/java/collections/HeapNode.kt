/*
 * Lets heap elements record their owning heap and array position.
 */
package collections

interface HeapNode {
    var heap: IndexedHeap<*>?

    fun setIndex(index: Int)
}
