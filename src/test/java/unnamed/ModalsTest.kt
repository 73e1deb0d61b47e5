/*
 * Drives ModalOps and the "launch" channel through DartSide the way Dart would, then checks the
 * Android side under Robolectric. Dialogs are read through ShadowAlertDialog, sheets through the
 * fragment tagged "sheet", and started intents through shadows. What native code sent back to Dart
 * is read from dart.commands. Each test sends doCanAcceptCommands first, and the command
 * assertions rely on it. A reply of a one-element list holding null means the call succeeded.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ui.DartSide
import ui.MainActivity

/** ModalOps (MethodHandler 23 to 26) and the "launch" method channel (MethodHandler.onMethodCall). */
@RunWith(RobolectricTestRunner::class)
class ModalsTest {
    private lateinit var dart: DartSide

    @Before
    fun start() {
        // These are statics that outlive a test, and a kind left set would make the next show skip
        // its dialog (see theSameKindIsNotShownAgainUntilDismissed).
        ModalManager.currentKind = null
        SheetController.pendingSheet = null
        dart = DartSide()
        dart.send("CommandOps.doCanAcceptCommands", null)
    }

    /**
     * The reply is returned only after dart.idle(), so the checks that follow see the dialog or
     * sheet that the call produced.
     */
    private fun show(code: Int): Any? = dart.send("ModalOps.doShowModal", listOf(code)).also { dart.idle() }

    private fun dismiss(): Any? = dart.send("ModalOps.doDismissModal", null).also { dart.idle() }

    /**
     * This is the newest AlertDialog Robolectric recorded, whether or not it is showing, so after
     * a dismiss it is still the dismissed dialog.
     */
    private fun dialog(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()

    private fun sheet() = dart.activity.supportFragmentManager.findFragmentByTag("sheet")

    /** Calls a method on the "launch" channel; the decoded reply, or null when not implemented. */
    private fun launch(method: String): Any? {
        // Starting from "none" tells a callback that never ran apart from a null reply. The test
        // reads the value right after sendFromDart, so the reply must arrive during that call.
        var reply: Any? = "none"
        dart.executor.sendFromDart("launch", StandardMessageCodec.INSTANCE.encodeMessage(listOf(method, null))) {
            // A null reply means the method is not implemented. Any other reply is decoded, which
            // in these tests gives [0, value].
            reply = it?.let { r -> StandardMessageCodec.INSTANCE.decodeMessage(r) }
        }
        return reply
    }

    @Test
    fun anErrorModalShowsItsMessageWithTheShowLogActionAndIsReported() {
        // Code 19 replies success and reports the pair MODALSHOWN, PAYMENTFAILED to Dart.
        assertEquals(listOf(null), show(19))
        val dialog = dialog()!!
        assertTrue(dialog.isShowing)
        assertEquals("The payment did not go through.", shadowOf(dialog).message)
        assertEquals("Show log", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).text)
        assertEquals(listOf(listOf("MODALSHOWN", "PAYMENTFAILED")), dart.commands)
    }

    @Test
    fun theAccountActiveModalHasTheActivatedHeaderAndNoShowLogAction() {
        show(12)
        val dialog = dialog()!!
        assertEquals("Your account is active.", shadowOf(dialog).message)
        assertEquals("Activated", shadowOf(dialog).title)
        // For this kind the neutral button is still created but hidden, so its visibility is
        // checked rather than its absence.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).visibility)
    }

    @Test
    fun theSameKindIsNotShownAgainUntilDismissed() {
        show(19)
        val first = dialog()
        // A second show of a kind that is already up still replies success, but it keeps the first
        // dialog and sends no second command.
        assertEquals(listOf(null), show(19))
        assertSame(first, dialog())
        assertEquals(1, dart.commands.size)
        dismiss()
        show(19)
        // Once dismissed, the same code builds a new dialog and reports again, which brings the
        // command count to two.
        assertTrue(first !== dialog() && dialog()!!.isShowing)
        assertEquals(2, dart.commands.size)
    }

    @Test
    fun anUnknownCodeFailsWithNoReply() {
        // An unknown code throws inside send, so no reply comes back and no kind is recorded.
        assertThrows(NullPointerException::class.java) { dart.send("ModalOps.doShowModal", listOf(99)) }
        assertNull(ModalManager.currentKind)
    }

    @Test
    fun theCodePicksTheSheetAndOnlyLocationHasAScreen() {
        // Codes 0 and 9 only record a pending sheet and add no fragment. Code 1 clears it. Code 3
        // records Location and also adds LocationFragment. Every code still reports a command, and
        // code 1 reports it as SHEET1.
        show(0)
        assertEquals(SheetType.Help, SheetController.pendingSheet)
        assertNull(sheet())
        show(9)
        assertEquals(SheetType.AccountChange, SheetController.pendingSheet)
        show(1)
        assertNull(SheetController.pendingSheet)
        show(3)
        assertEquals(SheetType.Location, SheetController.pendingSheet)
        assertTrue(sheet() is LocationFragment)
        assertEquals(listOf("HELP", "ACCOUNTCHANGE", "SHEET1", "LOCATION"), dart.commands.map { it[1] })
    }

    @Test
    fun dismissClosesTheSheetAndTheErrorDialog() {
        show(3)
        // For a sheet, dismiss removes the fragment and clears pendingSheet. For the error dialog
        // it hides the dialog and clears currentKind.
        assertEquals(listOf(null), dismiss())
        assertNull(sheet())
        assertNull(SheetController.pendingSheet)
        show(19)
        dismiss()
        assertFalse(dialog()!!.isShowing)
        assertNull(ModalManager.currentKind)
    }

    @Test
    fun openUrlStartsAViewIntent() {
        assertEquals(listOf(null), dart.send("ModalOps.doOpenUrl", listOf("https://example.com/help")))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/help", intent.dataString)
        // The intent is read from the application's shadow and must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun finishFinishesTheActivity() {
        assertEquals(listOf(null), dart.send("ModalOps.doFinish", null))
        assertTrue(dart.activity.isFinishing)
    }

    @Test
    fun theLaunchChannelAnswersFirstFrameAndNotImplemented() {
        // firstFrameRendered replies the success pair [0, null] and sets
        // LaunchState.firstFrameRendered. An unknown method gets no reply at all.
        assertEquals(listOf(0, null), launch("firstFrameRendered"))
        assertTrue(LaunchState.firstFrameRendered)
        assertNull(launch("noSuchMethod"))
    }

    @Test
    fun aNotificationLaunchIsConsumedOnceThenTheContextResets() {
        // ActionHandler2(null, 0) builds the reminder notification. Its content intent is then
        // used to start MainActivity, as tapping the notification would.
        val builder = ActionHandler2(null, 0).invoke(RuntimeEnvironment.getApplication()) as NotificationBuilder
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(builder.contentIntent).savedIntent).setup()
        // The first consume gives the notification reason and id. The second falls back to
        // foregroundInteractive, so the launch context is given out only once.
        assertEquals(listOf(0, mapOf("reason" to "notification", "notificationId" to "activityLoggingReminder")), launch("consumeLaunchContext"))
        assertEquals(listOf(0, mapOf("reason" to "foregroundInteractive")), launch("consumeLaunchContext"))
    }
}
