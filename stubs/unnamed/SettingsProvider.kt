package unnamed

// Library code that no job reaches: the called members only.
class SettingsProvider {
    val store: Any? = null

    companion object {
        fun current(): SettingsProvider = SettingsProvider()
    }
}
