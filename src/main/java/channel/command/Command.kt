package channel.command

import android.util.Log

/**
 * Success is a one-element list, which keeps it apart from three-element error replies.
 */
internal fun wrapResult(result: Any?): List<Any?> {
    return listOf(result)
}
internal fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is FlutterError) {
        listOf(
                exception.code,
                exception.message,
                exception.details
        )
    } else {
        // Other exceptions use the class name as the code and the stack trace as details.
        listOf(
                exception.javaClass.simpleName,
                exception.toString(),
                "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
        )
    }
}

/**
 * An error with a code, a message and details, sent to the other side as a three-element list.
 */
class FlutterError(
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()
