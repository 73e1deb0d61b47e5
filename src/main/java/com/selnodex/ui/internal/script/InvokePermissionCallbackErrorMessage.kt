/*
 * Produces the error text for a failed permission callback, naming the callbackId and the
 * exception's localized message.
 */
package com.selnodex.ui.internal.script

internal class InvokePermissionCallbackErrorMessage(
    private val callbackId: String,
    private val e: Exception
) : () -> String {
    override fun invoke(): String =
        "UI v4.0.2 error: Error invoking permission callback for '$callbackId': ${e.localizedMessage}"
}
