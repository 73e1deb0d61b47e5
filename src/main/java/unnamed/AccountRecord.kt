package unnamed

import kotlinx.serialization.Serializable

/** The stored account record that TaskDispatcher's legacy-account recovery reads and writes. */
@Serializable
data class AccountRecord(@JvmField val id: String, @JvmField val active: Boolean)
