package unnamed

// Library code that no job reaches: the called members only.
class AccountController {
    val settings = Settings()

    class Settings {
        val store: Any? = null
    }
}
