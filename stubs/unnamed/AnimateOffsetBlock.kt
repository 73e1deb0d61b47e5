package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
class AnimateOffsetBlock(state: Any?, offset: Any?, spec: Any?, continuation: Continuation<*>?, kind: Int)
