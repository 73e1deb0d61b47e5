/*
 * Produces, when invoked, the error text for a failure while sending an SDK event, with the
 * exception's localized message.
 */
package com.selnodex.ui.internal.script

internal class SendSdkEventErrorMessage(private val e: Exception) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: Error sending SDK event: ${e.localizedMessage}"
}
