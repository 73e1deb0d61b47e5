/*
 * Sends CoreOps messages as Dart would and checks storage and log-file handling. Keys are saved,
 * loaded and deleted in two stores picked by the last argument. An active legacy account record is
 * recovered. Batches are appended to a log file, which is read from the tail, trimmed and shared.
 * Each reply is a pigeon list: [value] on success, or [code, message, details] on error, with the
 * thrown exception's text as the message. LogFileManager keeps the chosen file in shared state, so
 * each log test first picks its own file name.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.DartSide

@RunWith(RobolectricTestRunner::class)
class CoreOpsTest {
    private val dart = DartSide()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The vararg arguments become the message list, and the reply is always cast to a list.
     */
    private fun send(method: String, vararg args: Any?) = dart.send("CoreOps.$method", args.toList()) as List<*>

    /** The message of an error reply [code, message, details]. */
    private fun errorOf(reply: List<*>): String {
        // A success reply has one element, so a size of three marks an error.
        assertEquals(3, reply.size)
        return reply[1] as String
    }

    private fun account(id: String, active: Boolean) = """{"id":"$id","active":$active}"""

    @Test
    fun saveThenLoadRepliesTheValue() {
        // A save replies [null]. The third argument is false in every call here.
        assertEquals(listOf(null), send("doSave", "name", "Ada", false, true))
        assertEquals(listOf("Ada"), send("doLoad", "name", false, true))
    }

    @Test
    fun deleteRemovesTheKey() {
        send("doSave", "gone", "x", false, true)
        assertEquals(listOf(null), send("doDelete", "gone", false, true))
        // Loading a missing key replies an error rather than a null value.
        assertEquals("java.lang.Exception: No value for key gone", errorOf(send("doLoad", "gone", false, true)))
    }

    @Test
    fun theLastArgumentPicksOneOfTwoStores() {
        send("doSave", "shared", "in true", false, true)
        send("doSave", "shared", "in false", false, false)
        assertEquals(listOf("in true"), send("doLoad", "shared", false, true))
        assertEquals(listOf("in false"), send("doLoad", "shared", false, false))

        send("doDelete", "shared", false, false)
        // Deleting from one store leaves the same key in the other.
        assertEquals(listOf("in true"), send("doLoad", "shared", false, true))
        assertEquals("java.lang.Exception: No value for key shared", errorOf(send("doLoad", "shared", false, false)))
    }

    @Test
    fun anActiveLegacyAccountIsRepliedWhenTheStoredOneIsInactiveOrMissing() {
        LegacyAccountStore.write(AccountRecord("old", true))
        send("doSave", "account:jsonAccount", account("new", false), false, true)
        // The legacy record is active and the stored one inactive, so the legacy record is replied
        // in the stored one's place.
        assertEquals(listOf(account("old", true)), send("doLoad", "account:jsonAccount", false, true))
        // The legacy record is rewritten inactive; the stored one is left as it was.
        assertEquals(AccountRecord("old", false), LegacyAccountStore.read(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountRecord::class.java)))
        assertEquals(listOf(account("new", false)), send("doLoad", "account:jsonAccount", false, true))

        LegacyAccountStore.write(AccountRecord("old", true))
        // With the last argument false, the active legacy record is recovered as well.
        assertEquals(listOf(account("old", true)), send("doLoad", "account:jsonAccount", false, false))
    }

    @Test
    fun noRecoveryFromAnActiveStoredAccountOrAnInactiveOrEmptyLegacyStore() {
        // Clears the "legacy" preferences, so no legacy record can be found.
        app.getSharedPreferences("legacy", Context.MODE_PRIVATE).edit().clear().commit()
        send("doSave", "account:jsonAccount", account("mine", false), false, true)
        assertEquals(listOf(account("mine", false)), send("doLoad", "account:jsonAccount", false, true))

        LegacyAccountStore.write(AccountRecord("old", true))
        send("doSave", "account:jsonAccount", account("mine", true), false, true)
        // An active stored account wins over an active legacy one.
        assertEquals(listOf(account("mine", true)), send("doLoad", "account:jsonAccount", false, true))

        LegacyAccountStore.write(AccountRecord("old", false))
        send("doDelete", "account:jsonAccount", false, true)
        assertEquals("java.lang.Exception: No value for key account:jsonAccount",
            errorOf(send("doLoad", "account:jsonAccount", false, true)))
    }

    @Test
    fun batchesAreAppendedToThePickedFileAndTheTailIsRead() {
        assertEquals(listOf(null), send("doUseFilename", "jobs.log"))
        assertEquals(listOf(null), send("doSaveBatch", "one\ntwo\n"))
        assertEquals(listOf(null), send("doSaveBatch", "three\n"))
        assertEquals("one\ntwo\nthree\n", LogFileManager.logFile.readText())
        // Asking for more bytes than the file holds returns the whole file.
        assertEquals(listOf("one\ntwo\nthree\n"), send("doReadLogTail", 100L))
    }

    @Test
    fun aTailThatCutsIntoALineDropsThatLine() {
        send("doUseFilename", "tail.log")
        send("doSaveBatch", "alpha\nbeta\ngamma\n")
        // The last 8 bytes are "a\ngamma\n": the cut "beta" goes.
        assertEquals(listOf("gamma\n"), send("doReadLogTail", 8L))
        // 17 bytes is the whole file, so the tail starts at a line start and nothing is dropped.
        assertEquals(listOf("alpha\nbeta\ngamma\n"), send("doReadLogTail", 17L))
    }

    @Test
    fun batchesPastFiveMiBTrimTheFileFromTheFrontAtALineBreak() {
        send("doUseFilename", "big.log")
        // Lines of 1000 bytes; three batches of 1800 lines make 5400000 bytes.
        for (batch in 1..3) {
            // Two batches make 3600000 bytes. The third brings the file to 5400000, past 5242880
            // bytes.
            send("doSaveBatch", (1..1800).joinToString("") { "b$batch l$it ".padEnd(999, 'x') + "\n" })
        }
        // 1205696 bytes must go; the cut is the last line break within them: 1205 whole lines.
        val text = LogFileManager.logFile.readText()
        // 1205696 is 5400000 minus 4194304. Cutting at the last line break inside those bytes
        // removes 1205 lines of 1000 bytes, leaving 5400000 - 1205000 = 4195000.
        assertEquals(4195000, text.length)
        // The tracked size must match the trimmed file.
        assertEquals(4195000L, LogFileManager.logFileSize)
        assertTrue(text.startsWith("b1 l1206 x"))
        assertTrue(text.endsWith("b3 l1800 ".padEnd(999, 'x') + "\n"))
    }

    @Test
    fun shareStartsAChooserForTheLogFile() {
        send("doUseFilename", "share.log")
        send("doSaveBatch", "line\n")
        assertEquals(listOf(null), send("doShareFile"))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent whose stream URI ends in the picked file name.
        val sendIntent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sendIntent.action)
        assertEquals("share.log", sendIntent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    @Test
    fun beforeAFileIsPickedSaveAndShareReplyErrorsAndTheTailIsEmpty() {
        LogFileManager.fileName = null
        LogFileManager.logFile = null
        // With no file picked, save replies an error. The tail is an empty string rather than an
        // error, and share fails on the null fileName.
        assertEquals("kotlin.UninitializedPropertyAccessException: lateinit property logFile has not been initialized", errorOf(send("doSaveBatch", "lost\n")))
        assertEquals(listOf(""), send("doReadLogTail", 100L))
        assertTrue(errorOf(send("doShareFile")).contains("parameter fileName"))
    }
}
