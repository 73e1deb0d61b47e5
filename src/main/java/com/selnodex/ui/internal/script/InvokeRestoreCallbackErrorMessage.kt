/*
 * Produces the error text for a failed restore callback, naming the callbackId and the exception's
 * localized message.
 */
package com.selnodex.ui.internal.script

internal class InvokeRestoreCallbackErrorMessage(
    private val callbackId: String,
    private val e: Exception
) : () -> String {
    override fun invoke(): String =
        "UI v4.0.2 error: Error invoking restore callback for '$callbackId': ${e.localizedMessage}"
}
