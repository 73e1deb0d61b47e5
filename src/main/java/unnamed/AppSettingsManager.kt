/*
 * Keeps settings in sync with a repository. syncIfNeeded reads the settings source's observe()
 * flow, first as a Boolean gate that force skips and then as a set of pending items, and hands a
 * non-empty set to BackgroundTask on the IO dispatcher. updateState launches work only for a new
 * state, and applyState runs on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import ui.MainApplication

class AppSettingsManager(@JvmField val repository: SettingsRepository) {
    val lock: Mutex = Mutex()
    val application: MainApplication = AppGraph.application()
    val registry: StateRegistry = StateRegistry()
    var enabled: Boolean = false
    var state: SettingsState? = null

    suspend fun syncIfNeeded(force: Boolean) {
        if (!enabled) {
            return
        }
        if (!force) {
            val shouldSync = MappedFlow((AppGraph.settingsComponent().source as SettingsSource).observe(), 3)
                .first() as Boolean
            if (!shouldSync) {
                return
            }
        }
        val pending = MappedFlow((AppGraph.settingsComponent().source as SettingsSource).observe(), 5)
            .first() as Set<*>
        if (pending.isEmpty()) {
            return
        }
        Coroutines.withContext(Dispatchers.IO, BackgroundTask(this, pending, null, 25))
    }

    fun updateState(state: SettingsState) {
        // An equal state launches nothing, so repeated calls with the same value do no work.
        if (state == this.state) {
            return
        }
        this.state = state
        Coroutines.launch(AppGraph.application().applicationScope, block = StateUpdateTask(state, null, 4))
    }

    suspend fun applyState(state: SettingsState, value: SettingsValue): Any? {
        return Coroutines.withContext(
            Dispatchers.Main.immediate,
            ApplyStateTask(state, this, value, null, 9),
        )
    }
}
