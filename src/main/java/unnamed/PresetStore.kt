package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The state the Quick Settings tile shows follows this flow (CoroutineBlock kind 15).
 */
class PresetStore(val presets: Flow<Any?>)
