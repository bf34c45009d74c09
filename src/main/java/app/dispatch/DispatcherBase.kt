package app.dispatch

import app.eventloop.EventLoopDispatcher

/**
 * Common supertype under which the main dispatcher is exposed.
 */
abstract class DispatcherBase: EventLoopDispatcher()
