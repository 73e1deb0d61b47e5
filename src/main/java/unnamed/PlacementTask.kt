/*
 * Gets the profile, builds the placement's flow view, stores both with the placement id in
 * ProfileHolder, and then replies once. The reply is Unit, or a ResultFailure for the first
 * exception thrown along the way.
 */
package unnamed

import com.selnodex.Selnodex
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * SelnodexMethodHandler kind 7: prepares a placement, the profile and the flow view that
 * SelnodexFlowLauncher.show then shows without loading them again, and replies.
 */
class PlacementTask(
    val placementId: String,
    val callback: ResultCallback2,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome: Any = try {
            ProfileHolder.profile = suspendCoroutine { continuation ->
                Selnodex.getProfile(ProfileCallback(continuation))
            }
            // The profile is stored before the paywall loads. A failed load therefore leaves the
            // new profile in place, while flowView and flowName keep their earlier values.
            ProfileHolder.flowView = ProfileHolder.loadFlowView(placementId)
            ProfileHolder.flowName = placementId
            Unit
        } catch (e: Exception) {
            ResultFailure(e)
        }
        callback.invoke(ResultUtils(outcome))
    }
}
