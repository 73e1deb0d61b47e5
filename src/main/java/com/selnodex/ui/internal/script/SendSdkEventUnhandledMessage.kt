/*
 * Produces the notice for an event ignored because handleSDKEvent is not defined. The raw event
 * JSON is embedded verbatim.
 */
package com.selnodex.ui.internal.script

internal class SendSdkEventUnhandledMessage(private val eventJson: String) : () -> String {
    override fun invoke(): String = "UI v4.0.2: handleSDKEvent not defined, ignoring event: $eventJson"
}
