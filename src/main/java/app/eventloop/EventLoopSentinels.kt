/*
 * Holds two named Symbol markers privately and exposes each through a JVM-static read-only getter.
 */
package app.eventloop

import collections.Symbol

internal object EventLoopSentinels {
    private val REMOVED_TASK = Symbol("REMOVED_TASK")
    private val CLOSED_EMPTY = Symbol( "CLOSED_EMPTY")
    @JvmStatic val closedEmpty get() = CLOSED_EMPTY
    @JvmStatic val removedTask get() = REMOVED_TASK
}
