/*
 * Produces the error text for failed JS engine initialization. It takes a Throwable, so it accepts
 * Errors as well as Exceptions.
 */
package com.selnodex.ui.internal.script

internal class InitializeFailedMessage(private val e: Throwable) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: JS engine initialization failed; scripting disabled: ${e.localizedMessage}"
}
