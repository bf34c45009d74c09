/*
 * Shares one cached thread pool. execute hands each block to it, and the pool reuses idle threads
 * and creates new ones with no upper limit.
 */
package app.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadPool private constructor() {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }

    companion object {
        private val instance = ThreadPool()

        @JvmStatic
        fun getInstance() = instance
    }
}
