package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
object UpdateChecker {
    fun check(runner: ServiceRunner, value: Any?, continuation: Continuation<*>): Any? = null
}
