package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/**
 * Result checks for the values that coroutine bodies are resumed with.
 */
object ResultUtils2 {
    // A resumed value that is a ResultFailure rethrows its error.
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        // Any other value, null included, passes without effect, so a body calls this first and
        // then does its work.
        if (value is ResultFailure) throw value.exception
    }

    /**
     * Uses kotlinx's isActive, which is true for a context that has no Job.
     */
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
