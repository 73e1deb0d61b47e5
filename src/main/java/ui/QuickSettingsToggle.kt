/*
 * When listening starts, the tile's state is set at once from LocationViewModel.vpnState. A
 * coroutine of CoroutineBlock kind 15 then runs on the tile's own scope until listening stops,
 * while taps run on PauseController's scope.
 */
package ui

import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.*

/**
 * The Quick Settings tile: a tap pauses or unpauses the app (QuickSettingsToggleLambda), and the
 * tile shows whether the app is connected, from the last VPN status report.
 */
class QuickSettingsToggle : TileService() {
    val mutex = Mutex()
    val log = LogHolder("QuickSettings")
    val notifications: VpnNotifications = VpnNotifications.INSTANCE
    val pauseService get() = this
    val pauseController = PauseController
    val presetStoreLazy = lazy { PresetStore(LocationViewModel.vpnState) }
    private val scope = MainScope()
    private var listening: Job? = null

    // (app connected, tile active), or null before the app has reported its state.
    fun fetchState(): Pair<Boolean, Boolean>? {
        val vpn = LocationViewModel.vpnState.value ?: return null
        // A tile that is not yet bound gives a null qsTile, which counts as not active.
        return Pair(vpn.active, qsTile?.state == Tile.STATE_ACTIVE)
    }

    override fun onClick() {
        // On the command sender's scope, which logs a command that Dart refuses.
        PauseController.scope.launch { QuickSettingsToggleLambda(1, this@QuickSettingsToggle, null)(null) }
    }

    override fun onStartListening() {
        qsTile?.let {
            // A null vpnState, seen before the app has reported, shows as inactive.
            it.state = if (LocationViewModel.vpnState.value?.active == true) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            it.updateTile()
        }
        listening = Coroutines.launch(scope, null, CoroutineBlock(this, null, 15), 0)
    }

    override fun onStopListening() {
        listening?.cancel()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
