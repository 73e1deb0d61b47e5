/*
 * Lists every installed application in the package manager's order as pairs of package name and
 * display label. The label is loaded app by app, so the cost grows with the number of apps.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the installed apps as (package name, label) pairs (CoroutineBlock kind 14).
 */
class StatsBlock(
    arity: Int,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> List<Pair<String, String>> {
    override suspend fun invoke(scope: CoroutineScope): List<Pair<String, String>> {
        val packageManager = AppContext.appContext().packageManager
        return packageManager.getInstalledApplications(0).map {
            Pair(it.packageName, it.loadLabel(packageManager).toString())
        }
    }
}
