/*
 * Produces, when invoked, the error text for a failure while injecting SDK globals, with the
 * exception's localized message.
 */
package com.selnodex.ui.internal.script

internal class InjectSdkGlobalsErrorMessage(private val e: Exception) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: Error injecting SDK globals: ${e.localizedMessage}"
}
