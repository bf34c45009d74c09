package app.eventloop

import java.util.concurrent.locks.LockSupport
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoop(): CoroutineDispatcher() {
    /**
     * The thread serving this event loop.
     */
    abstract val thread: Thread

    /**
     * Schedules the given [task] on the delayed executor.
     */
    fun scheduleDelayedTask(delayNanos: Long, task: TaskHolder.Task) {
        // A loop must never hand delayed work to itself as its own delayed executor; this is
        // checked only when assertions are enabled.
        if (assertionsEnabled && this === delayedExecutor) throw AssertionError()
        delayedExecutor.enqueueDelayed(delayNanos, task)
    }

    /**
     * Wakes up the event loop thread unless called from that thread.
     */
    fun wakeThread() {
        val thread = thread
        if (Thread.currentThread() !== thread) {
            // An installed custom unparker takes precedence; without one, LockSupport unparks the
            // thread directly.
            UnparkerHolder.unparker?.unpark(thread) ?: LockSupport.unpark(thread)
        }
    }
}
