/*
 * Each entry wraps one kotlinx call so that Java code can pass the block and the continuation
 * itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * kotlinx coroutineScope, async and await for callers that pass blocks and continuations by hand.
 * A block is a suspend block taking the scope (a Function2 of scope and continuation).
 */
object ChannelHelper {
    @JvmStatic
    fun coroutineScope(block: Any, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { kotlinx.coroutines.coroutineScope { run(this, block) } }

    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext, block: Any): Deferred<Any?> =
        scope.async(context) { run(this, block) }

    @JvmStatic
    fun await(deferred: Deferred<*>, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { deferred.await() }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(scope: CoroutineScope, block: Any): Any? =
        suspendCoroutineUninterceptedOrReturn { cont: Continuation<Any?> ->
            (block as Function2<Any?, Any?, Any?>).invoke(scope, cont)
        }
}
