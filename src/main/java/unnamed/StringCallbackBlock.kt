/*
 * Sends one GET with no payload. The reply is the request's ResultFailure unchanged, or Unit for
 * any other return.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LogUtils kind 21: GET the URL and reply once it answered; the body is dropped.
 */
class StringCallbackBlock(
    val url: String,
    val callback: ResultCallback2,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = HttpRequests.request(url, "GET", null, null)
        callback.invoke(ResultUtils(if (body is ResultFailure) body else Unit))
    }
}
