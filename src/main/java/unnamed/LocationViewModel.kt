/*
 * Exposes the shared location flow to the fragment as LiveData that follows it only while
 * observed. The companion's flows and LiveData are static, so every view model instance and the
 * channel handlers share one set of values. The list LiveData joins two sources: new lists from
 * the flow, and selection changes that replay the current list.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The view model of LocationFragment: the location list as LiveData. The companion is the static
 * state that the location channel kinds write (SelnodexMethodHandler 25 to 28 and the entries kind).
 */
class LocationViewModel : ViewModel() {
    // Follows the location list while it is observed, and gives it again when the selected id
    // changes, so the rows show the new selection.
    @JvmField
    val locationState: LiveData<List<LocationItem>> = object : LiveData<List<LocationItem>>() {
        private var job: Job? = null
        // Reassigning the same list still notifies observers, which is what makes the rows redraw
        // after a selection change.
        private val onSelected = Observer<String?> { value = locations.value }

        override fun onActive() {
            // Collecting a StateFlow first emits its current value, and the immediate dispatcher
            // delivers it at once on the main thread, so observers get the list as soon as they
            // become active.
            job = scope.launch(Dispatchers.Main.immediate) { locations.collect { value = it } }
            selectedId.observeForever(onSelected)
        }

        override fun onInactive() {
            // The shared scope is not tied to this view model, so the collection has to be
            // cancelled here or it would keep running.
            job?.cancel()
            selectedId.removeObserver(onSelected)
        }
    }

    companion object {
        /**
         * SupervisorJob keeps one failed child from cancelling the others launched in this scope.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        @JvmStatic
        fun scope(): CoroutineScope = scope

        // Read before a key pair is made; it holds nothing.
        @JvmField
        val keyStore: Lazy<Unit> = lazyOf(Unit)

        @JvmField
        val locations = MutableStateFlow<List<LocationItem>>(emptyList())

        // The id of the selected location, or null.
        @JvmField
        val selectedId = MutableLiveData<String?>()

        @JvmField
        val entries = MutableStateFlow<List<Any>>(emptyList())

        // The last VPN status report (CoroutineBlock kind 13).
        @JvmField
        val vpnState = MutableStateFlow<VpnState?>(null)

        @JvmField
        val analyticsLazy: Lazy<PauseController> = lazyOf(PauseController)

        @JvmField
        val tunnelStatusLazy: Lazy<TunnelStatusFlow> = lazyOf(TunnelStatusFlow)
    }
}
