/*
 * Produces, when invoked, the error text for a failure while updating SDKProducts, with the
 * exception's localized message.
 */
package com.selnodex.ui.internal.script

internal class UpdateSdkProductsErrorMessage(private val e: Exception) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: Error updating SDKProducts: ${e.localizedMessage}"
}
