/*
 * Produces the error text for a failed alert callback, naming the callbackId and the exception's
 * localized message.
 */
package com.selnodex.ui.internal.script

internal class InvokeAlertCallbackErrorMessage(
    private val callbackId: String,
    private val e: Exception
) : () -> String {
    override fun invoke(): String =
        "UI v4.0.2 error: Error invoking alert callback for '$callbackId': ${e.localizedMessage}"
}
