/*
 * Produces the warning text for falling back from JSEngineAndroidx to JSEngineWebView. It takes
 * any Throwable as the cause.
 */
package com.selnodex.ui.internal.script

internal class InitializeFallbackErrorMessage(private val e: Throwable) : () -> String {
    override fun invoke(): String = "UI v4.0.2: JSEngineAndroidx unavailable, falling back to JSEngineWebView: ${e.localizedMessage}"
}
