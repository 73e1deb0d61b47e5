/*
 * Recovers a JSStateMachine after its sandbox dies: it logs a warning, runs the optional
 * onEngineStateLost callback, then sets up the bridge functions again.
 */
package com.selnodex.ui.internal.script

import com.selnodex.ui.internal.utils.log
import com.selnodex.utils.SelnodexLogLevel

internal suspend fun JSStateMachine.handleEngineStateLost() {
    log(SelnodexLogLevel.WARN) { "UI v4.0.2: Sandbox died \u2014 re-setting up bridge functions" }
    // The safe call skips the callback when none is set, but setupBridgeFunctions still runs.
    onEngineStateLost?.invoke()
    setupBridgeFunctions()
}
