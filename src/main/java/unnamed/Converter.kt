/*
 * Shared state flows that hold only the latest value; StateFlow skips a write that equals the
 * current value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State that MethodHandler kinds 0 to 4 write: the current location info, the settings with their
 * flag, and the flag state.
 */
object Converter {
    @JvmField
    val locationSink = MutableStateFlow<LocationInfo?>(null)

    // The settings record and the flag kept with it.
    @JvmField
    val settingsState = MutableStateFlow<Pair<ExtendedSettings?, Boolean>?>(null)

    @JvmField
    val flagState = MutableStateFlow(false)

    /**
     * A SupervisorJob, so one failing child leaves the others and the scope running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun scope(): CoroutineScope = scope
}
