package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
class MagnifierNode {
    val updates: Updates? = null
    val magnifierHolder: Holder? = null

    class Updates {
        fun receive(continuation: Continuation<*>): Any? = null
    }

    class Holder {
        val magnifier: Any? = null
    }
}
