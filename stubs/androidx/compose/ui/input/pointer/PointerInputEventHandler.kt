// Stands for Compose's PointerInputEventHandler (not served here): the called member only.
package androidx.compose.ui.input.pointer

import kotlin.coroutines.Continuation

interface PointerInputEventHandler {
    fun invoke(node: Any?, continuation: Continuation<*>): Any?
}
