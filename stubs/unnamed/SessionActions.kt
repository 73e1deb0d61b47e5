package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
object SessionActions {
    fun await(repository: SessionRepository, value: Any?, continuation: Continuation<*>): Any? = null
}
