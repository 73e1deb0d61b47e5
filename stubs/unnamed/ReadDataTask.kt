package unnamed

import kotlin.coroutines.Continuation

/**
 * The read block that SelnodexFlowLauncher.launch traces. No app job uses it.
 */
class ReadDataTask(
    val hasWriteFileLock: Boolean,
    val dataStore: DataStoreCore,
    val block: Function2<Any?, Any?, Any?>,
    val continuation: Continuation<Any?>?,
)
