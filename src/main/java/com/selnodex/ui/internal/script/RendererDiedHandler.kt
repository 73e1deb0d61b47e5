/*
 * Handles a dead WebView renderer with the same steps as the engine-state-lost handler. It logs a
 * warning, runs the optional callback, then sets up the bridge functions again.
 */
package com.selnodex.ui.internal.script

import com.selnodex.ui.internal.utils.log
import com.selnodex.utils.SelnodexLogLevel

internal suspend fun JSStateMachine.handleRendererDied() {
    log(SelnodexLogLevel.WARN) { "UI v4.0.2: WebView renderer died \u2014 re-setting up bridge functions" }
    onEngineStateLost?.invoke()
    setupBridgeFunctions()
}
