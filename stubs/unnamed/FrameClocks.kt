package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Library code that no job reaches: the called members only.
object FrameClocks {
    fun frameClockOf(context: CoroutineContext): FrameClock = FrameClock()

    class FrameClock {
        fun withFrame(callback: Any?, continuation: Continuation<*>): Any? = null
    }
}
