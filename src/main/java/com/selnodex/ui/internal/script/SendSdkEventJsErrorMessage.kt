/*
 * Produces the text for a JS error reported by sendSDKEvent. It takes a plain message string
 * rather than an exception.
 */
package com.selnodex.ui.internal.script

internal class SendSdkEventJsErrorMessage(private val errorMessage: String) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: JS error during sendSDKEvent: $errorMessage"
}
