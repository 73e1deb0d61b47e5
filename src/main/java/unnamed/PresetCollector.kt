/*
 * Every emitted state, whatever its value, makes the tile service request listening for the
 * toggle's own component, so the system calls the tile back to redraw it.
 */
package unnamed

import android.content.ComponentName
import android.service.quicksettings.TileService
import kotlinx.coroutines.flow.FlowCollector
import ui.QuickSettingsToggle

/**
 * On each state the tile follows, asks the system to refresh the tile (CoroutineBlock kind 15).
 */
class PresetCollector(val kind: Int, val toggle: QuickSettingsToggle) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        TileService.requestListeningState(toggle, ComponentName(toggle, QuickSettingsToggle::class.java))
    }
}
