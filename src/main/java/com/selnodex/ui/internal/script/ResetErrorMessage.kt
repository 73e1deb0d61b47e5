/*
 * Produces, when invoked, the error text for a failed JS engine reset, with the exception's
 * localized message.
 */
package com.selnodex.ui.internal.script

internal class ResetErrorMessage(private val e: Exception) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: Error resetting JS engine: ${e.localizedMessage}"
}
