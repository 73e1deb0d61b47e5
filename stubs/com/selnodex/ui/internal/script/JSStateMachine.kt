// Stand-in for the paywall SDK's script engine state: it runs no script engine; it holds the
// listener for a lost engine and counts bridge set-ups.
package com.selnodex.ui.internal.script

internal class JSStateMachine {
    var onEngineStateLost: (() -> Unit)? = null
    var bridgeSetups = 0

    suspend fun setupBridgeFunctions() {
        bridgeSetups++
    }
}
