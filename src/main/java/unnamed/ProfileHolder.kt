/*
 * Shared paywall state. PlacementTask fills profile, flowView and flowName so the flow launcher
 * can show them without loading again, and fragment and current hold the flow on screen. Callers
 * share one Main-dispatcher scope whose SupervisorJob keeps a failed child from cancelling its
 * siblings. Only active and enabled are volatile; the other fields have no synchronization of
 * their own.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfile
import com.selnodex.ui.SelnodexFlowView
import com.selnodex.utils.SelnodexResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * State of the paywall SDK bindings (SelnodexMethodHandler kinds 2 to 12 and SelnodexFlowLauncher).
 */
object ProfileHolder {
    private val contextService = LazyValue<Any?>(LazyInitializer(14))

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Set by SelnodexMethodHandler kinds 8 and 9.
    @JvmField
    @Volatile
    var active = false

    @JvmField
    @Volatile
    var enabled = false

    /** The context service. */
    @JvmStatic
    fun host(): Any? = contextService.value

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun warn(message: String, error: Throwable) {
        Log.w("Selnodex", message, error)
    }

    // The flow prepared for SelnodexFlowLauncher.show: its name and view.
    @JvmField
    var flowName: String? = null

    @JvmField
    var flowView: View? = null

    @JvmField
    var profile: SelnodexProfile? = null

    // The flow fragment shown and the flow view in it.
    @JvmField
    var fragment: Fragment? = null

    @JvmField
    var current: View? = null

    /** Loads the placement's paywall and builds its flow view in the current activity. */
    suspend fun loadFlowView(placementId: String): View {
        // Suspends until the SDK's paywall callback fires. An SDK error resumes with an exception,
        // so no view is built and the caller's catch receives the error.
        val paywall = suspendCoroutine { continuation ->
            Selnodex.getPaywall(placementId) { result ->
                when (result) {
                    is SelnodexResult.Success -> continuation.resume(result.value)
                    is SelnodexResult.Error -> continuation.resumeWithException(result.error)
                }
            }
        }
        // The view is created with the activity current at load time, so a stored flowView belongs
        // to that activity.
        return SelnodexFlowView(AppContext.activity(), paywall)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d("Selnodex", message)
    }
}
