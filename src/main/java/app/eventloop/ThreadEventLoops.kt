package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher as Dispatcher

object ThreadEventLoops {
  @JvmStatic
  fun create(): Dispatcher {
      // Binds the loop to the calling thread, so call it on the thread that will run it.
      val thread = Thread.currentThread()
      return ThreadEventLoop(thread)
  }
}
