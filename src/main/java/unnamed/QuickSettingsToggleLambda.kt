/*
 * Runs one of two actions picked by caseId. Case 0 enables or disables the VPN controller and
 * pairs the outcome with the requested value. Every other case toggles pause from the
 * quick-settings tile. The toggle path holds the tile's mutex for its whole body, so concurrent
 * taps run one after another, and it uses pausedNotice to post the paused notification.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import channel.command.CommandName
import org.blokada.sex.R
import ui.MainActivity
import ui.QuickSettingsToggle

class QuickSettingsToggleLambda(
    private val caseId: Int,
    private val target: Any?,
    private val arg: Any?
) {
    suspend operator fun invoke(input: Any?): Any {
        return when (caseId) {
            0 -> {
                val value = input as Boolean
                val controller = target as VpnController
                val onError = arg as ErrorCodeMapper
                // A failed call still yields a result that carries the error and the code from onError
                val result = try {
                    controller.setEnabled(value, onError)
                } catch (ex: Throwable) {
                    OperationFailure(ex, onError(value))
                }
                // The requested value travels with the result, whether the call succeeded or
                // failed.
                Pair(result, value)
            }
            else -> {
                val toggle = target as QuickSettingsToggle
                val mutex = toggle.mutex
                mutex.lock()
                try {
                    // With no state there is nothing to toggle; the early return still passes
                    // through finally, so the mutex is released.
                    val state = toggle.fetchState() ?: return Unit
                    val isAppConnected = state.first
                    val isTileActive = state.second
                    // A disconnected app is resumed, and any paused notice is removed first by
                    // cancelling the id that the pause branch posts.
                    if (!isAppConnected) {
                        Log.println(
                            Log.VERBOSE,
                            toggle.log.tag,
                            "Turning on from QuickSettings"
                        )
                        toggle.notifications.manager()
                            .cancel(9)
                        toggle.pauseService.pauseController.send(CommandName.UNPAUSE)
                    } else {
                        Log.println(
                            Log.VERBOSE,
                            toggle.log.tag,
                            "Turning off from QuickSettings"
                        )
                        toggle.pauseService.pauseController.send(CommandName.PAUSE)
                        // The paused notice is posted only when the tile reports active; pausing
                        // happens either way.
                        if (isTileActive) {
                            val notifications = toggle.notifications
                            notifications.current()
                            val newNotification = pausedNotice(AppContext.appContext()).build()
                            notifications.manager().notify(9, newNotification)
                        }
                    }
                } finally {
                    mutex.unlock(null)
                }
                Unit
            }
        }
    }

    companion object {
        // The paused notice (id 9); the alarm receiver builds it too.
        @JvmStatic
        fun pausedNotice(context: Context): NotificationBuilder {
            // The builder is returned unbuilt so callers can add to it. Vibrate is an empty
            // pattern, and the channel is set only when channels are enabled.
            val builder = NotificationBuilder(context, null)
            builder.setTitle("Shieldline Plus VPN paused")
            builder.setText("Tap to open Shieldline and resume protection.")
            val notificationInstance = builder.notification
            notificationInstance.icon = R.drawable.ic_notification
            builder.priority = NotificationCompat.PRIORITY_MAX
            notificationInstance.vibrate = LongArray(0)
            builder.contentIntent = AndroidUtils.pendingIntentFor(context, Intent(context, MainActivity::class.java))
            if (VpnNotifications.channelsEnabled) {
                builder.channelId = "BLOCKA"
            }
            return builder
        }
    }
}
