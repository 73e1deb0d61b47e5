/*
 * launch starts the block in a new coroutine of the scope and returns its Job; withContext runs
 * the block under another context and returns its result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine launch the Java callers use (kotlinx launch). block is a suspend block taking the
 * scope, e.g. a SuspendLambdaBase; mask bit 1 means the context was left out. The start argument
 * is not passed, so it is always the default.
 */
object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, block: Any, mask: Int = 3): Job {
        // For example, launch(scope, Dispatchers.IO, block, 0) runs on IO; a mask of 1 or 3, or a
        // null context, falls back to the scope's own context.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(ctx) { run(this, block) }
    }

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.withContext(context) { run(this, block) }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(scope: CoroutineScope, block: Any): Any? =
        suspendCoroutineUninterceptedOrReturn { cont: Continuation<Any?> ->
            (block as Function2<Any?, Any?, Any?>).invoke(scope, cont)
        }
}
