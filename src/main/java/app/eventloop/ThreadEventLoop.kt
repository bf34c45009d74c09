package app.eventloop

import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext

/**
 * Queues dispatched blocks for [thread], which runs them with [processNextEvent].
 */
internal class ThreadEventLoop(override val thread: Thread) : EventLoop() {
    private val queue = ConcurrentLinkedQueue<Runnable>()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        wakeThread()
    }

    /** Runs the queued blocks; [thread] calls it each time it is woken. */
    fun processNextEvent() {
        while (true) (queue.poll() ?: return).run()
    }
}
