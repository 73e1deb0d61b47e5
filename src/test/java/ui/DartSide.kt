/*
 * Stands in for Dart in Robolectric tests. It starts MainActivity, sends encoded pigeon messages
 * through the engine executor and records what native code sends on the three CommandEvents
 * channels. The activity is set up before the executor is read, which the field order ensures.
 * Both send and the tests' own assertions rely on idle to drain the paused main looper.
 */
package ui

import android.os.Looper
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.EngineRegistry

/**
 * Plays the Dart side in tests: starts MainActivity as the program does, sends pigeon messages
 * to the channels it registered and records the commands that native sends to Dart.
 */
class DartSide {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val executor = EngineRegistry.get().executor
    /**
     * Each entry is the decoded argument list of one command, in arrival order.
     */
    val commands = mutableListOf<List<Any?>>()
    /** What Dart answers to a command: success, or an error list. */
    var commandReply: List<Any?> = listOf(null)

    init {
        for (method in listOf("onCommand", "onCommandWithParam", "onCommandWithParams")) {
            // Every command channel records its arguments and answers with the current
            // commandReply, so a test must set that before the command goes out.
            executor.setDartHandler("dev.flutter.pigeon.common.CommandEvents.$method") { message, reply ->
                commands.add(StandardMessageCodec.INSTANCE.decodeMessage(message) as List<Any?>)
                reply.reply(StandardMessageCodec.INSTANCE.encodeMessage(commandReply))
            }
        }
    }

    /** Sends args to dev.flutter.pigeon.common.<channel> and waits for the decoded reply. */
    fun send(channel: String, args: Any?, codec: MessageCodec<Any?> = StandardMessageCodec.INSTANCE): Any? {
        // NONE, not null, marks that no reply has come yet, because a decoded reply may itself be
        // null.
        var reply: Any? = NONE
        executor.sendFromDart("dev.flutter.pigeon.common.$channel", codec.encodeMessage(args)) {
            reply = it?.let { r -> codec.decodeMessage(r) }
        }
        val end = System.currentTimeMillis() + 5000
        // Drains the main looper for up to 5 seconds; the check fails the test if no reply arrived
        // in that time.
        while (reply === NONE && System.currentTimeMillis() < end) idle()
        check(reply !== NONE) { "no reply on $channel" }
        return reply
    }

    /** Runs what is posted to the main thread and gives background work a moment. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep lets background threads post their work, and the second idle then runs it.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private object NONE
}
