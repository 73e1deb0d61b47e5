/*
 * A suspend block that asks a new SelnodexFlowLauncher to show a placement, passing the refresh
 * flag and the placement id through unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SelnodexMethodHandler kind 8: presents a placement through SelnodexFlowLauncher.show, which
 * replies through [callback].
 */
class PlacementPresentTask(
    val forceRefresh: Boolean,
    val placementId: String,
    val callback: ResultCallback2,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SelnodexFlowLauncher().show(forceRefresh, placementId, callback)
    }
}
