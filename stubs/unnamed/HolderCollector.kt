package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Library code that no job reaches: the called members only.
class HolderCollector(kind: Int, holder: Any?, owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
