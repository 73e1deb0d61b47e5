/*
 * Builds, only when invoked, the error text for a failed hasFunction check, with the path joined
 * by dots; an empty path gives ''.
 */
package com.selnodex.ui.internal.script

internal class HasFunctionErrorMessage(
    private val path: List<PathComponent>,
    private val e: Exception
) : () -> String {
    /**
     * The joinToString call uses HasFunctionErrorPathComponentValue, so each component contributes
     * only its value string.
     */
    override fun invoke(): String =
        "UI v4.0.2 error: Error checking hasFunction for '${path.joinToString(separator = ".", transform = HasFunctionErrorPathComponentValue)}': ${e.localizedMessage}"
}
