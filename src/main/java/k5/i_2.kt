package k5

object i_2 {
    /** Read-only form of [list]: the shared empty list, a singleton list, or the list itself. */
    fun <T> g(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list
    }
}
