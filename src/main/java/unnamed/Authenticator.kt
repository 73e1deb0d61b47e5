/*
 * Suspends until a BiometricPrompt on the given activity ends. authenticate is the entry for
 * callers that pass a continuation by hand, and it hands prompt to SuspendLambdaBase.call. prompt
 * shows the dialog on the main thread and resumes with the result on success, or with an exception
 * on an error.
 */
package unnamed

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks the user to confirm with a biometric or the device credential on the given activity.
 * Success gives the prompt's result; an error or a cancel throws.
 */
object Authenticator {
    fun authenticate(activity: FragmentActivity?, continuation: Continuation<*>): Any? =
        SuspendLambdaBase.call(continuation) { prompt(activity!!) }

    suspend fun prompt(activity: FragmentActivity): BiometricPrompt.AuthenticationResult =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { cont ->
                val callback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        cont.resume(result)
                    }

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        cont.resumeWithException(Exception("Authentication error $errorCode: $errString"))
                    }
                }
                val info = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Authentication required")
                    .setAllowedAuthenticators(
                        BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
                    )
                    .build()
                BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(info)
            }
        }
}
