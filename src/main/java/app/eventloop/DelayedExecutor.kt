/*
 * Runs delayed tasks one at a time on a single daemon scheduler thread named delayedExecutor, so
 * pending tasks never keep the JVM alive.
 */
package app.eventloop

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal interface DelayedExecutor {
    fun enqueueDelayed(delayNanos: Long, task: TaskHolder.Task)
}

internal val delayedExecutor: DelayedExecutor = object : DelayedExecutor {
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "delayedExecutor").apply { isDaemon = true } }

    override fun enqueueDelayed(delayNanos: Long, task: TaskHolder.Task) {
        executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS)
    }
}
