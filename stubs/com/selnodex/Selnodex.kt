// Stand-in for the paywall SDK: a billing service that answers unpaid. Its profile has no active
// access level, a restore finds nothing, identify and attribute updates succeed, and a placement
// gives a paywall built from the stand-in's own data. Only a test's call to setPurchase makes a
// profile paid. Callbacks run on the calling thread.
package com.selnodex

import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.listeners.OnProfileUpdatedListener
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.FileLocation
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult
import java.util.UUID
import org.json.JSONObject

object Selnodex {
    @Volatile
    private var logLevel = SelnodexLogLevel.WARN
    private var context: Context? = null
    private var config: SelnodexConfig? = null
    private var listener: OnProfileUpdatedListener? = null
    private var profile: SelnodexProfile? = null
    private var fallback: JSONObject? = null

    @JvmStatic
    fun setLogLevel(level: SelnodexLogLevel) {
        logLevel = level
    }

    @JvmStatic
    @Synchronized
    fun activate(context: Context, config: SelnodexConfig) {
        this.context = context.applicationContext ?: context
        this.config = config
        profile = SelnodexProfile(UUID.randomUUID().toString(), config.customerUserId, emptyMap(), emptyMap())
    }

    /** Reads the fallback file (JSON) from the app's assets; a missing or broken file is an error. */
    @JvmStatic
    fun setFallback(location: FileLocation, callback: ErrorCallback) {
        val error = try {
            val ctx = context ?: throw SelnodexError("Not activated")
            fallback = JSONObject(ctx.assets.open(location.assetPath).bufferedReader().use { it.readText() })
            null
        } catch (e: SelnodexError) {
            e
        } catch (e: Exception) {
            SelnodexError("Could not read fallback file ${location.assetPath}", e)
        }
        callback.onResult(error)
    }

    @JvmStatic
    fun setOnProfileUpdatedListener(listener: OnProfileUpdatedListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun identify(customerUserId: String, callback: ErrorCallback) {
        callback.onResult(update { SelnodexProfile(it.profileId, customerUserId, it.accessLevels, it.customAttributes) })
    }

    @JvmStatic
    fun updateProfile(params: SelnodexProfileParameters, callback: ErrorCallback) {
        callback.onResult(update {
            SelnodexProfile(it.profileId, it.customerUserId, it.accessLevels, it.customAttributes + params.customAttributes)
        })
    }

    @JvmStatic
    fun getProfile(callback: ResultCallback<SelnodexProfile>) {
        callback.onResult(current())
    }

    /** Finds no purchase to restore: answers the profile as it is. */
    @JvmStatic
    fun restorePurchases(callback: ResultCallback<SelnodexProfile>) {
        callback.onResult(current())
    }

    @JvmStatic
    fun getPaywall(placementId: String, callback: ResultCallback<SelnodexPaywall>) {
        callback.onResult(when (val result = current()) {
            is SelnodexResult.Success -> SelnodexResult.Success(SelnodexPaywall(placementId, "Paywall $placementId", "${placementId}-0"))
            is SelnodexResult.Error -> result
        })
    }

    /** For tests only: makes the profile paid with the given access level, or unpaid for null. */
    @JvmStatic
    fun setPurchase(accessLevelId: String?) {
        val levels = if (accessLevelId == null) emptyMap() else mapOf(accessLevelId to SelnodexProfile.AccessLevel(accessLevelId, true))
        update(notify = true) { SelnodexProfile(it.profileId, it.customerUserId, levels, it.customAttributes) }
    }

    @Synchronized
    private fun current(): SelnodexResult<SelnodexProfile> {
        val p = profile ?: return SelnodexResult.Error(SelnodexError("Not activated"))
        return SelnodexResult.Success(p)
    }

    // Only a purchase tells the profile listener.
    private fun update(notify: Boolean = false, change: (SelnodexProfile) -> SelnodexProfile): SelnodexError? {
        val updated = synchronized(this) {
            val p = profile ?: return SelnodexError("Not activated")
            change(p).also { profile = it }
        }
        if (notify) listener?.onProfileReceived(updated)
        return null
    }
}
