/*
 * Builds, only when invoked, the error text for a failed action call, with the path joined by
 * dots; for example components a and b give 'a.b'.
 */
package com.selnodex.ui.internal.script

internal class ExecuteActionErrorMessage(
    private val funcPath: List<PathComponent>,
    private val e: Exception
) : () -> String {
    /**
     * A null localizedMessage appears as the text null, because string templates print it that
     * way.
     */
    override fun invoke(): String =
        "UI v4.0.2 error: Error executing action '${funcPath.joinToString(separator = ".", transform = ExecuteActionErrorPathComponentValue)}': ${e.localizedMessage}"
}
