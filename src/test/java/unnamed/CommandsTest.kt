/*
 * Covers how PauseController delivers commands to Dart. Until CommandOps.doCanAcceptCommands
 * arrives, commands and back presses wait in pendingEvents. That call replies success and then
 * flushes the queue in order. After it, sends go straight to Dart. A recorded command holds its
 * name and only its non-null parameters.
 */
package unnamed

import channel.command.CommandName
import channel.command.FlutterError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ui.DartSide

/** Commands from native to Dart: CommandOps.doCanAcceptCommands (LogUtils 17, CoroutineBlock 1) and the sender. */
@RunWith(RobolectricTestRunner::class)
class CommandsTest {
    private val dart = DartSide()

    @Before
    fun notStarted() {
        PauseController.started = false
        PauseController.pendingEvents.clear()
    }

    private fun back() {
        dart.activity.onBackPressedDispatcher.onBackPressed()
        dart.idle()
    }

    private fun canAcceptCommands() = dart.send("CommandOps.doCanAcceptCommands", null)

    @Test
    fun commandsQueueUntilDartCanAcceptThemThenGoOutInOrder() {
        // The back press is queued first, so BACK leads the flushed list.
        back()
        runBlocking {
            // The null second parameter is dropped, giving the recorded list ["VPNSTATUS",
            // "activated"].
            PauseController.execute(CommandName.VPNSTATUS, "activated", null)
            PauseController.execute(CommandName.ROUTE, "home", "tab")
        }
        assertEquals(emptyList<Any>(), dart.commands)
        // The success reply returns before the flush runs, so idle is needed before checking
        // commands.
        assertEquals(listOf(null), canAcceptCommands())
        dart.idle()
        assertEquals(listOf(listOf("BACK"), listOf("VPNSTATUS", "activated"), listOf("ROUTE", "home", "tab")), dart.commands)
        assertTrue(PauseController.pendingEvents.isEmpty())
    }

    @Test
    fun onceStartedABackPressGoesStraightToDart() {
        canAcceptCommands()
        back()
        assertEquals(listOf(listOf("BACK")), dart.commands)
        assertTrue(PauseController.pendingEvents.isEmpty())
    }

    @Test
    fun anErrorFromDartFailsTheSenderAndStopsTheFlush() {
        // From here on, every command gets this [code, message, details] error reply.
        dart.commandReply = listOf("busy", "not now", null)
        runBlocking {
            PauseController.send(CommandName.PAUSE)
            PauseController.send(CommandName.UNPAUSE)
        }
        // The flush is launched after the success reply; its failure is logged.
        assertEquals(listOf(null), canAcceptCommands())
        dart.idle()
        // The error on PAUSE ends the flush, so UNPAUSE is never sent.
        assertEquals(listOf(listOf("PAUSE")), dart.commands)
        assertTrue(ShadowLog.getLogsForTag("Command").any { it.msg == "Sending a command failed" && (it.throwable as FlutterError).code == "busy" })
        // Dart now accepts commands, so this send awaits its reply and rethrows the error as a
        // FlutterError carrying that code and message.
        val error = runCatching { runBlocking { PauseController.send(CommandName.BACK) } }.exceptionOrNull() as FlutterError
        assertEquals(listOf("busy", "not now"), listOf(error.code, error.message))
    }
}
