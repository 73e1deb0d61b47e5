/*
 * Drives the Quick Settings tile service against a DartSide. A tap reads
 * LocationViewModel.vpnState, sends PAUSE or UNPAUSE to Dart, and posts or cancels the
 * notification with id 9. PauseController and vpnState live in shared object state, so each test
 * resets them and marks Dart ready before it taps.
 */
package ui

import android.app.NotificationManager
import android.service.quicksettings.Tile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LocationViewModel
import unnamed.PauseController
import unnamed.QuickSettingsToggleLambda
import unnamed.VpnState

/** The Quick Settings tile: a tap pauses or unpauses through the command sender (QuickSettingsToggleLambda). */
@RunWith(RobolectricTestRunner::class)
class QuickSettingsToggleTest {
    /**
     * DartSide is built first, so the activity and executor exist before the service is created.
     */
    private val dart = DartSide()
    private val tile = Robolectric.buildService(QuickSettingsToggle::class.java).create().get()
    private val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    @Before
    fun dartAcceptsCommands() {
        PauseController.started = false
        PauseController.pendingEvents.clear()
        LocationViewModel.vpnState.value = null
        // Without this call, PauseController queues commands instead of sending them, and
        // dart.commands stays empty.
        dart.send("CommandOps.doCanAcceptCommands", null)
    }

    private fun tap() {
        tile.onClick()
        // Idling lets the work posted by onClick run before the assertions.
        dart.idle()
    }

    private fun pausedNotice() = notifications.activeNotifications.firstOrNull { it.id == 9 }?.notification

    @Test
    fun aTapWhenNotConnectedUnpausesAndRemovesThePausedNotice() {
        notifications.notify(9, QuickSettingsToggleLambda.pausedNotice(tile).build())
        // With VpnState(false, false) the tap sends UNPAUSE and cancels the notice posted above.
        LocationViewModel.vpnState.value = VpnState(false, false)
        tap()
        assertEquals(listOf(listOf("UNPAUSE")), dart.commands)
        assertNull(pausedNotice())
    }

    @Test
    fun aTapWhenConnectedPausesAndPostsThePausedNoticeOnlyIfTheTileWasActive() {
        LocationViewModel.vpnState.value = VpnState(true, false)
        tap()
        assertEquals(listOf(listOf("PAUSE")), dart.commands)
        assertNull(pausedNotice())
        // The first tap posted no notice. The notice is posted only after onStartListening has
        // made the tile active.
        tile.onStartListening()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tap()
        assertEquals(listOf(listOf("PAUSE"), listOf("PAUSE")), dart.commands)
        assertEquals("BLOCKA", pausedNotice()!!.channelId)
    }

    @Test
    fun aTapWithNoAppStateDoesNothing() {
        notifications.notify(9, QuickSettingsToggleLambda.pausedNotice(tile).build())
        // With vpnState null nothing is sent, and the notice posted above stays.
        tap()
        assertEquals(emptyList<Any>(), dart.commands)
        assertNotNull(pausedNotice())
    }
}
