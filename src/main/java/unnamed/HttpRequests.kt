/*
 * Sends one request with HttpURLConnection and reads the whole reply as text; every failure comes
 * back as a value rather than being thrown.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The HTTP requests of LogUtils kinds 20 to 23, run on the worker dispatcher.
 */
object HttpRequests {
    // The reply body, or a ResultFailure when the request fails or the answer is not a 2xx.
    suspend fun request(url: String, method: String, payload: String?, headers: Map<*, *>?): Any? =
        withContext(Dispatchers.IO) {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                // For example, "post" becomes "POST".
                connection.requestMethod = method.uppercase()
                // This is set before the caller's headers, so a Content-Type among them replaces
                // this one.
                if (payload != null) connection.setRequestProperty("Content-Type", "application/json")
                headers?.forEach { (key, value) ->
                    if (key != null && value != null) connection.setRequestProperty(key.toString(), value.toString())
                }
                if (payload != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(payload.toByteArray()) }
                }
                val code = connection.responseCode
                // A non-2xx code such as 404 is thrown here, so the catch below turns it into a
                // ResultFailure like any other error.
                if (code !in 200..299) throw IOException("HTTP $code from $url")
                connection.inputStream.bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                ResultFailure(e)
            }
        }
}
