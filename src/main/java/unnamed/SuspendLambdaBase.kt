/*
 * Hand-written coroutine machinery: subclasses supply create and invokeSuspend, and each resume
 * runs one invokeSuspend step. The final value or thrown error goes on to the completion. Incoming
 * failures arrive as ResultFailure values rather than being thrown, so a body sees them only if it
 * calls ResultUtils2.throwOnFailure.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Base of the merged suspend-lambda classes. invoke makes a fresh copy with create and runs its
 * first step; every later resume runs the next step of invokeSuspend, and when the body ends the
 * completion is resumed with its value or its error.
 */
abstract class SuspendLambdaBase(
    @JvmField val arity: Int,
    completion: Continuation<*>?
) : Continuation<Any?> {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion!!.context

    /**
     * Subclasses that support invoke override this to return a fresh instance bound to the new
     * completion; the base throws so that a missing override fails at once.
     */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    // A failed resume reaches the body as a ResultFailure, which ResultUtils2.throwOnFailure rethrows.
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.getOrElse { ResultFailure(it) })
            // The body suspended and will be resumed later through this same object, so the
            // completion is not notified yet.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    companion object {
        // Runs a suspend block for a caller that passes its continuation by hand. Returns
        // COROUTINE_SUSPENDED, or the value when the block ends without suspending.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun call(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
