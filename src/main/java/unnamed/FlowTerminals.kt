/*
 * Each call suspends the caller through SuspendLambdaBase.call until the terminal finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * kotlinx flow terminals for callers that pass their continuation by hand.
 */
object FlowTerminals {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collect(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

    @JvmStatic
    fun first(flow: Flow<*>, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { flow.first() }

    @JvmStatic
    fun firstOrNull(flow: Flow<*>, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { flow.firstOrNull() }
}
