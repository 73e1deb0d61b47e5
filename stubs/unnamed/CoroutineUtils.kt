package unnamed

/**
 * The traced call that SelnodexFlowLauncher.launch makes. No app job uses it.
 */
object CoroutineUtils {
    fun traced(name: String, tag: Any?, block: Any?): Any? = null
}
