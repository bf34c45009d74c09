package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher as EventLoopDispatcher

/**
 * Common supertype under which the main dispatcher is exposed.
 */
abstract class DispatcherBase: EventLoopDispatcher()
