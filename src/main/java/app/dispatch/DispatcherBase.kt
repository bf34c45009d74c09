/*
 * Abstract base that lets handler dispatchers serve as the coroutine main dispatcher.
 */
package app.dispatch

import kotlinx.coroutines.MainCoroutineDispatcher

abstract class DispatcherBase: MainCoroutineDispatcher()
