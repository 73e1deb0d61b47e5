/*
 * Turns the SDK's callback-style profile lookup into a suspending call. PlacementTask hands in the
 * continuation from suspendCoroutine, and the single onResult either returns the profile at the
 * suspension point or throws the SDK's error there.
 */
package unnamed

import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the continuation with the profile the SDK gives, or with its error.
 */
class ProfileCallback(private val continuation: Continuation<SelnodexProfile>) : ResultCallback<SelnodexProfile> {
    override fun onResult(result: SelnodexResult<SelnodexProfile>) {
        when (result) {
            is SelnodexResult.Success -> continuation.resume(result.value)
            is SelnodexResult.Error -> continuation.resumeWithException(result.error)
        }
    }
}
