/*
 * Produces the text for a JS-side error. It inserts the operation name and the message exactly as
 * given, with no escaping.
 */
package com.selnodex.ui.internal.script

internal class ReportJsErrorMessage(
    private val operation: String,
    private val message: String
) : () -> String {
    override fun invoke(): String = "UI v4.0.2 error: JS error during $operation: $message"
}
