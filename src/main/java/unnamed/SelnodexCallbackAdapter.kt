/*
 * SDK callback that completes a pending Dart call: each onResult builds one reply value and hands
 * it to the callback once.
 */
package unnamed

import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexResult

/**
 * Turns a paywall SDK profile result into a reply through [callback]. Kind 0 (restore) replies the
 * profile id, kind 1 (get the profile) the ids of its active access levels; an error replies the
 * error.
 */
class SelnodexCallbackAdapter(val kind: Int, val callback: ResultCallback2) : ResultCallback<SelnodexProfile> {
    override fun onResult(result: SelnodexResult<SelnodexProfile>) {
        // Any kind other than 0 takes the access-level branch. For example, levels A (active) and
        // B (inactive) reply [A's id], and no active levels reply an empty list.
        val value: Any? = when (result) {
            is SelnodexResult.Error -> ResultFailure(result.error)
            is SelnodexResult.Success ->
                if (kind == 0) result.value.profileId
                else result.value.accessLevels.values.filter { it.isActive }.map { it.id }
        }
        callback.invoke(ResultUtils(value))
    }
}
