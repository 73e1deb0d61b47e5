/*
 * Checks that once MainActivity is set up, the registered executor's messenger takes a message
 * sent as if from Dart to a handler on that messenger and returns the handler's reply.
 */
package ui

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.EngineRegistry

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndItsMessengerDeliversToAHandler() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val executor = EngineRegistry.get().executor
        BasicMessageChannel<Any?>(executor.messenger, "test.echo", StandardMessageCodec.INSTANCE)
            .setMessageHandler { message, reply -> reply.reply(listOf(message, 2L)) }
        var got: Any? = null
        // No idle is run, so the assertion expects the reply callback to have run before
        // sendFromDart returns; 2L comes back as a Long.
        executor.sendFromDart("test.echo", StandardMessageCodec.INSTANCE.encodeMessage("hi")) {
            got = StandardMessageCodec.INSTANCE.decodeMessage(it)
        }
        assertEquals(listOf("hi", 2L), got)
    }
}
