package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
class MutateBlock(priority: MutationPriority, mutex: Any?, block: Any?, continuation: Continuation<*>?)
