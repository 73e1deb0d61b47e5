/*
 * Implementations get the requested state and an error mapper; the return value has no declared
 * type.
 */
package unnamed

/**
 * Turns the VPN on or off (QuickSettingsToggleLambda kind 0); the tile's owner provides it.
 */
interface VpnController {
    fun setEnabled(enabled: Boolean, onError: ErrorCodeMapper): Any?
}
