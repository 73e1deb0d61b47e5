/*
 * Produces, when invoked, the error text for a script that failed to load, with the exception's
 * localized message.
 */
package com.selnodex.ui.internal.script

internal class LoadScriptErrorMessage(private val e: Exception) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: Error loading script: ${e.localizedMessage}"
}
