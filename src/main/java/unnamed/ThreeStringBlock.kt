/*
 * Sends one request with the caller's method and optional payload and null as the last argument,
 * then replies whatever the request returns, catching nothing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LogUtils kind 22: send the payload (if any) to the URL with the method `type` and reply the body.
 */
class ThreeStringBlock(
    val url: String,
    val type: String,
    val payload: String?,
    val callback: ResultCallback2,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(ResultUtils(HttpRequests.request(url, type, payload, null)))
    }
}
