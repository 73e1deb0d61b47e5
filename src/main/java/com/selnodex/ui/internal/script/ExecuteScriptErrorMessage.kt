/*
 * Produces, when invoked, the error text for a failed script execution, including the exception's
 * localized message.
 */
package com.selnodex.ui.internal.script

internal class ExecuteScriptErrorMessage(private val e: Exception) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: Error executing script: ${e.localizedMessage}"
}
