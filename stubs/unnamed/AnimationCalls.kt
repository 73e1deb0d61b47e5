package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
object AnimationCalls {
    fun animateTo(animatable: AnimatableFloat, target: Float, spec: Any?, flag: Boolean, listener: Any?, continuation: Continuation<*>, mask: Int): Any? = null
}
