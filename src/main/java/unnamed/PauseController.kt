/*
 * Sends commands to Dart, or queues them until Dart is ready. execute is the single path: it
 * either appends to pendingEvents and returns at once, or suspends until Dart answers the command.
 * started decides which path a call takes. The track methods let Java callers enter with an
 * explicit continuation, and send covers the case with no parameters.
 */
package unnamed

import android.util.Log
import channel.command.CommandEvents
import channel.command.CommandName
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The command sender. Commands go to Dart through CommandEvents on the engine's messenger. Until
 * Dart says it can accept commands (started), they wait in pendingEvents; CoroutineBlock kind 1
 * sends them in order and clears the queue.
 */
object PauseController {
    @JvmField
    @Volatile
    var started = false

    // A command that Dart answers with an error is logged, and the flush stops there.
    @JvmField
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, e -> Log.e("Command", "Sending a command failed", e) }
    )

    // Entries are (command, first parameter?, second parameter?).
    @JvmField
    val pendingEvents: MutableList<Triple<CommandName, String?, String?>> = CopyOnWriteArrayList()

    fun track(event: CommandName, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { execute(event, null, null) }

    fun trackWithValue(event: CommandName, value: String, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { execute(event, value, null) }

    fun trackWithValues(event: CommandName, value: String, value2: String, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { execute(event, value, value2) }

    suspend fun send(event: CommandName) = execute(event, null, null)

    // An error that Dart replies resumes the caller with that error.
    suspend fun execute(event: CommandName, p1: String?, p2: String?) {
        if (!started) {
            pendingEvents.add(Triple(event, p1, p2))
            // A queued command returns immediately, so the caller does not wait for Dart to
            // receive it.
            return
        }
        // The messenger is fetched again on every send, from whichever engine EngineRegistry holds
        // at that moment.
        val events = CommandEvents(EngineRegistry.get().executor.messenger)
        suspendCoroutine<Unit> { cont ->
            val callback = { result: Result<Unit> ->
                val error = result.exceptionOrNull()
                if (error != null) cont.resumeWithException(error) else cont.resume(Unit)
            }
            // The parameters decide the call: ("a", "b") sends both, ("a", null) sends one, and
            // (null, "b") falls through to onCommand, which drops "b".
            if (p1 != null && p2 != null) {
                events.onCommandWithParams(event.name, p1, p2, callback)
            } else if (p1 != null) {
                events.onCommandWithParam(event.name, p1, callback)
            } else {
                events.onCommand(event.name, callback)
            }
        }
    }
}
