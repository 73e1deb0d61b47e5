/*
 * Shows a flow in a fragment and wraps a traced DataStore read. show refreshes the profile and
 * flow view in ProfileHolder when needed, swaps in a narrow or wide fragment tagged "selnodex",
 * then clears the pending flow view and name. launch runs ReadDataTask under a trace section.
 */
package unnamed

import com.selnodex.Selnodex
import kotlin.coroutines.suspendCoroutine
import ui.MainActivity

class SelnodexFlowLauncher {

    suspend fun launch(dataStore: DataStoreCore, hasWriteFileLock: Boolean, block: Function2<Any?, Any?, Any?>): Any? {
            return CoroutineUtils.traced(
                "DataStore.readDataOrHandleCorruption",
                null,
                ReadDataTask(hasWriteFileLock, dataStore, block, null),
            )
    }

    /**
     * Failures are not thrown. They complete request, and request is completed exactly once.
     */
    suspend fun show(forceRefresh: Boolean, flowName: String, request: ResultCallback2) {
        val pendingResult = request
        // Any Exception in the steps below becomes a failure result instead of propagating.
        val error: Exception? = try {
            // Reload profile and flow view unless this flow is already prepared.
            if (forceRefresh || ProfileHolder.flowName != flowName) {
                // The coroutine suspends until ProfileCallback resumes the continuation with the
                // profile.
                ProfileHolder.profile = suspendCoroutine { continuation ->
                    Selnodex.getProfile(ProfileCallback(continuation))
                }
                ProfileHolder.flowView = ProfileHolder.loadFlowView(flowName)
                ProfileHolder.flowName = flowName
            }

            // host() must be non-null; otherwise the !! throws and request completes with a
            // failure.
            ProfileHolder.host()!!
            val activity = AppContext.activity() as MainActivity
            val fragmentManager = activity.getSupportFragmentManager()
            val existingFragment = fragmentManager.findFragmentByTag("selnodex")

            // Only one fragment tagged "selnodex" is kept, and the old one is removed synchronously
            // before the new one is added.
            if (existingFragment != null) {
                ProfileHolder.fragment = null
                fragmentManager.beginTransaction().remove(existingFragment).commitNow()
                ProfileHolder.log("Removed existing selnodex fragment")
            }

            ProfileHolder.host()!!
            // A width under 500dp picks the narrow fragment: 499 gives NarrowFlowFragment and 500
            // gives WideFlowFragment.
            val displayFragment = if (AppContext.activity().getResources().getConfiguration().screenWidthDp < 500) {
                val flowView = ProfileHolder.flowView!!
                val narrow = NarrowFlowFragment()
                narrow.flowView = flowView
                narrow
            } else {
                val flowView = ProfileHolder.flowView!!
                val wide = WideFlowFragment()
                wide.flowView = flowView
                wide
            }

            ProfileHolder.fragment = displayFragment
            // current keeps the shown flow view after flowView is cleared below.
            ProfileHolder.current = ProfileHolder.flowView

            fragmentManager.beginTransaction().add(displayFragment, "selnodex").commitNow()

            // With flowName cleared, the next call always reloads, since null never equals the
            // given name.
            ProfileHolder.flowView = null
            ProfileHolder.flowName = null
            null
        } catch (e: Exception) {
            e
        }
        if (error != null) {
            pendingResult.invoke(Logger2.failure(error))
        } else {
            pendingResult.invoke(ArrayUtils.success(null))
        }
    }
}
