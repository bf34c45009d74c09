/*
 * Wraps a name whose string form is that name in angle brackets; for example, "x" gives "<x>".
 */
package collections

class Symbol(private val symbol: String) {
    override fun toString() = "<$symbol>"
}
