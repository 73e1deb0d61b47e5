/*
 * A suspend block that makes one HTTP request with headers and hands the response, wrapped in
 * ResultUtils, to the callback.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LogUtils kind 23: as ThreeStringBlock, with the given request headers.
 */
class MapStringBlock(
    val headers: Map<*, *>,
    val url: String,
    val type: String,
    val payload: String?,
    val callback: ResultCallback2,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback runs only after request returns; if request throws, the exception
        // propagates and the callback is not invoked.
        callback.invoke(ResultUtils(HttpRequests.request(url, type, payload, headers)))
    }
}
