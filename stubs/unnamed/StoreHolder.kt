package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Library code that no job reaches: the called members only.
class StoreHolder {
    fun dataFlow(): Flow<Any?> = emptyFlow()
}
