package unnamed

/**
 * The data store that SelnodexFlowLauncher.launch names. No app job uses it.
 */
class DataStoreCore
