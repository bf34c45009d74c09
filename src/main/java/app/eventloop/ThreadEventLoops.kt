/*
 * Wraps the calling thread in a ThreadEventLoop and returns it as a dispatcher.
 */
package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher

object ThreadEventLoops {
  @JvmStatic
  fun create(): CoroutineDispatcher {
      val thread = Thread.currentThread()
      return ThreadEventLoop(thread)
  }
}
