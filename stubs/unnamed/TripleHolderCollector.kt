package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Library code that no job reaches: the called members only.
class TripleHolderCollector(first: Any?, second: Any?, third: Any?, owner: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
