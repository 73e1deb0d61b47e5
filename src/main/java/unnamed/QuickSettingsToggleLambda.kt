package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import channel.command.CommandName
import org.blokada.sex.R
import ui.MainActivity
import ui.QuickSettingsToggle

class QuickSettingsToggleLambda(
    private val caseId: Int,
    private val target: Any?,
    private val arg: Any?
) {
    /**
     * caseId selects the body: 0 sets the controller state, and any other value handles a Quick
     * Settings tap.
     */
    suspend operator fun invoke(input: Any?): Any {
        return when (caseId) {
            0 -> {
                val value = input as Boolean
                val controller = target as VpnController
                val onError = arg as ErrorCodeMapper
                // A failed call still yields a result that carries the error and the code from onError
                val output = try {
                    controller.setEnabled(value, onError)
                } catch (ex: Throwable) {
                    OperationFailure(ex, onError(value))
                }
                // The requested state is paired with the result, whether it succeeded or failed.
                Pair(output, value)
            }
            else -> {
                val qst = target as QuickSettingsToggle
                val tile = qst.mutex
                // The lock serializes taps across reading the state and sending pause or unpause.
                // The finally releases it on every exit, including the early return when
                // fetchState gives null.
                tile.lock()
                try {
                    val state = qst.fetchState() ?: return Unit
                    val isAppConnected = state.first as Boolean
                    val isTileActive = state.second as Boolean
                    if (!isAppConnected) {
                        Log.println(
                            2,
                            qst.log.tag,
                            "Turning on from QuickSettings"
                        )
                        // Id 9 is the one the paused notice uses, so turning on removes it.
                        qst.notifications.manager()
                            .cancel(9)
                        qst.pauseService.pauseController.send(CommandName.UNPAUSE)
                    } else {
                        Log.println(
                            2,
                            qst.log.tag,
                            "Turning off from QuickSettings"
                        )
                        qst.pauseService.pauseController.send(CommandName.PAUSE)
                        // The paused notice is posted only when the tile was active.
                        if (isTileActive) {
                            val notifications = qst.notifications
                            notifications.current()
                            val newNotification = pausedNotice(AppContext.appContext()).build()
                            // Reusing id 9 replaces any earlier paused notice instead of stacking
                            // a second one.
                            notifications.manager().notify(9, newNotification)
                        }
                    }
                } finally {
                    tile.unlock(null)
                }
                Unit
            }
        }
    }

    companion object {
        // The paused notice (id 9); the alarm receiver builds it too.
        @JvmStatic
        fun pausedNotice(ctx: Context): NotificationBuilder {
            val builder = NotificationBuilder(ctx, null)
            builder.setTitle("Shieldline Plus VPN paused")
            builder.setText("Tap to open Shieldline and resume protection.")
            val notificationInstance = builder.notification
            notificationInstance.icon = R.drawable.ic_notification
            builder.priority = 2
            notificationInstance.vibrate = LongArray(0)
            val launchIntent = AndroidUtils.pendingIntentFor(ctx, Intent(ctx, MainActivity::class.java))
            builder.contentIntent = launchIntent
            // The channel id is set only when channels are enabled.
            if (VpnNotifications.channelsEnabled) {
                builder.channelId = "BLOCKA"
            }
            return builder
        }
    }
}
