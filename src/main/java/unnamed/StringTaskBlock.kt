/*
 * Sends one GET with no payload and puts whatever the request returns, a body or a ResultFailure,
 * straight into the reply; nothing is caught here.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LogUtils kind 20: GET the URL and reply its body.
 */
class StringTaskBlock(
    val url: String,
    val callback: ResultCallback2,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ResultUtils(HttpRequests.request(url, "GET", null, null)))
    }
}
