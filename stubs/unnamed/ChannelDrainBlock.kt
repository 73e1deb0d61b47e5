package unnamed

import kotlin.coroutines.Continuation

// Library code that no job reaches: the called members only.
class ChannelDrainBlock(channel: Any?, continuation: Continuation<*>?, kind: Int)
