// Stand-in for the paywall SDK's script engine state: it runs no script engine; it holds the
// listener for a lost engine, and setting up the bridge does nothing.
package com.selnodex.ui.internal.script

internal class JSStateMachine {
    var onEngineStateLost: (() -> Unit)? = null
    suspend fun setupBridgeFunctions() {
    }
}
