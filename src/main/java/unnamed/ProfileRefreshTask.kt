/*
 * Suspending body that sends one command to Dart through PauseController and returns. The warning
 * goes to the Android log through ProfileHolder.warn, and no Exception from the send reaches the
 * scope that launched the body.
 */
package unnamed

import channel.command.CommandName
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run when the paywall SDK's profile changes: asks Dart to check the payment again (command
 * RESTOREPAYMENT); a failed send is only logged.
 */
class ProfileRefreshTask(arity: Int, continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            PauseController.send(CommandName.RESTOREPAYMENT)
        } catch (e: Exception) {
            ProfileHolder.warn("Could not send the payment check", e)
        }
    }
}
