/*
 * A Kotlin fun interface, so a lambda can implement it.
 */
package unnamed

/**
 * Gives the error code for a failed VPN switch to the requested state.
 */
fun interface ErrorCodeMapper {
    operator fun invoke(enabled: Boolean): Any?
}
