/*
 * Holds a scope created on first use, on the IO dispatcher with a SupervisorJob, so one failed
 * read does not cancel the others.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The installed-apps service; its scope runs the app-list reads (CoroutineBlock kind 14).
 */
object TunnelStatusFlow {
    val scopeLazy: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
}
