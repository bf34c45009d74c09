/*
 * Runs coroutine blocks by posting them to an Android Handler, so they execute on that handler's
 * looper thread. A normal instance always posts. Its immediate twin shares the same handler and
 * skips posting when the caller is already on that looper.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches execution onto Android [Handler].
 */
class HandlerDispatcher(
    private val handler: Handler,
    private val name: String?,
    private val isImmediate: Boolean
) : DispatcherBase() {
    constructor(
        handler: Handler,
        name: String? = null
    ) : this(handler, name, false)

    @Volatile
    private var _immediate: HandlerDispatcher? = if (isImmediate) this else null

    /**
     * An immediate instance returns itself; otherwise one immediate twin is built per instance and
     * cached.
     */
    override val immediate: HandlerDispatcher =
            _immediate ?: HandlerDispatcher(handler, name, true).also { _immediate = it }

    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler

    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
       handler.post(block)
    }

    /**
     * Example: an immediate dispatcher called on its own looper thread gets false, so the block
     * runs inline.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
            !isImmediate || Looper.myLooper() != handler.looper

    @OptIn(InternalCoroutinesApi::class)
    override fun toString(): String = toStringInternalImpl() ?: run {
        val str = name ?: handler.toString()
        if (isImmediate) "$str.immediate" else str
    }
}
