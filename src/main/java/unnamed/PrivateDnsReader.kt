/*
 * Each read asks the connectivity service again for the active network's link properties and wraps
 * the Private DNS server name and active flag in a State, with nothing cached.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Reads the Private DNS state of the active network. */
object PrivateDnsReader {
    /** The host is null unless a hostname is set; both are null with no active network. */
    class State(val hostname: String?, val enabledFlag: Boolean?)

    @JvmStatic
    fun read(): State {
        val manager = AppContext.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val properties = manager.getLinkProperties(manager.activeNetwork)
        return State(properties?.privateDnsServerName, properties?.isPrivateDnsActive)
    }
}
