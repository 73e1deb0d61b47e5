package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
class InternalLogBlock(log: InternalLog, continuation: Continuation<*>?, kind: Int)
