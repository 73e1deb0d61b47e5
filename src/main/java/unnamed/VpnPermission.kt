/*
 * Static holder for the consent flow: a logger, a value resolved on first use, and a callback that
 * writes the outcome into PermissionHostApi.stateFlag.
 */
package unnamed

/**
 * The VPN consent service. The consent screen's outcome (the activity result for request code 0)
 * goes to [onResult], which stores it in the grant state.
 */
object VpnPermission {
    @JvmField
    val log = LogHolder("VpnPermission")

    @JvmField
    val appContext = LazyValue<Any?>(LazyInitializer(14))

    @JvmField
    val onResult: (Boolean) -> Unit = { granted -> PermissionHostApi.stateFlag.value = granted }
}
