/*
 * Checks how CommandEvents, and the awaited form through MultiHandler, turn Dart's replies into
 * results. A one-element list means success, a three-element list becomes a FlutterError with
 * code, message and details, and a reply that is not a list becomes a channel error. Each case
 * installs a fake Dart handler on the engine's executor and captures the decoded call.
 */
package channel.command

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ContinuationHolder
import unnamed.MultiHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CommandEventsTest {
    private val executor = FlutterEngine().executor
    private val codec = StandardMessageCodec.INSTANCE

    /**
     * The Dart handler is replaced on every call, so each test sees only its own reply. The result
     * is read right after the call, so it is non-null only if the reply arrived during it.
     */
    private fun send(dartReply: Any?): Result<Unit>? {
        var sent: Any? = null
        executor.setDartHandler("dev.flutter.pigeon.common.CommandEvents.onCommandWithParam") { message, reply ->
            sent = codec.decodeMessage(message)
            reply.reply(codec.encodeMessage(dartReply))
        }
        var result: Result<Unit>? = null
        CommandEvents(executor.messenger).onCommandWithParam("route", "home") { result = it }
        // Dart receives the arguments as a list in parameter order.
        assertEquals(listOf("route", "home"), sent)
        return result
    }

    @Test
    fun aOneElementReplyIsSuccess() {
        assertEquals(Result.success(Unit), send(listOf(null)))
    }

    @Test
    fun anErrorReplyBecomesFlutterError() {
        val error = send(listOf("bad", "no route", "details"))!!.exceptionOrNull() as FlutterError
        assertEquals(listOf("bad", "no route", "details"), listOf(error.code, error.message, error.details))
    }

    @Test
    fun aReplyThatIsNoListIsAChannelError() {
        val error = send(null)!!.exceptionOrNull() as FlutterError
        assertEquals("channel-error", error.code)
    }

    @Test
    fun anAwaitedReplyResumesWithTheSameResults() {
        fun await(dartReply: Any?): Result<Any?> {
            var result: Result<Any?>? = null
            val holder = ContinuationHolder()
            holder.continuation = Continuation<Any?>(EmptyCoroutineContext) { result = it }
            // The reply resumes the held continuation directly, so result is already set when it
            // is read on the next line.
            MultiHandler(4, holder).reply(dartReply)
            return result!!
        }
        assertEquals(Result.success(Unit), await(listOf(null)))
        val error = await(listOf("bad", "no route", "details")).exceptionOrNull() as FlutterError
        assertEquals(listOf("bad", "no route", "details"), listOf(error.code, error.message, error.details))
        assertEquals("channel-error", (await(null).exceptionOrNull() as FlutterError).code)
    }
}
