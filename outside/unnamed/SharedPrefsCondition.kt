/*
 * Decides whether a condition applies by first running conditionCheck on the value and only then
 * reading a SharedPreferences file. The file is opened lazily on first use, in private mode.
 */
package unnamed

import android.content.Context

class SharedPrefsCondition(
    val context: Context,
    val prefsName: String,
    keysToCheck: Set<String>,
    val conditionCheck: ConditionCheck,
    val keysProvider: PrefsKeys,
) {
    val prefs by lazy {
        context.getSharedPreferences(this.prefsName, 0)
    }

    // A null key set means that any stored key counts
    val keys: Set<String>? =
        if (keysToCheck === SharedPrefsKeys.ALL) null else CollectionUtils.toMutableSet(keysToCheck)

    suspend fun shouldApply(value: Any?): Boolean {
        val shouldContinue = conditionCheck.invoke(value) as Boolean
        return if (shouldContinue) {
            val prefsInstance = prefs
            if (keys == null) {
                prefsInstance.all.isNotEmpty()
            } else {
                // An empty key set gives false here.
                keys.any { prefsInstance.contains(it) }
            }
        } else {
            false
        }
    }
}
