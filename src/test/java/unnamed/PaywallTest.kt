/*
 * Exercises PaywallOps through DartSide against the Selnodex SDK, reading the profile back with
 * getProfile to see what each call changed. Most tests call activate first because no profile
 * exists before activation. The @After clears the purchase so that a paid profile cannot carry
 * into the next test through the SDK's object state. Fragments are found by the "selnodex" tag,
 * and ProfileHolder's statics show what was preloaded or presented.
 */
package unnamed

import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfile
import com.selnodex.ui.SelnodexFlowView
import com.selnodex.utils.SelnodexResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ui.DartSide

/** The paywall SDK bindings: PaywallOps, SelnodexMethodHandler kinds 4 to 12. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * JUnit creates one instance per test method, so each test gets a fresh DartSide.
     */
    private val dart = DartSide()

    private fun paywall(method: String, vararg args: Any?) = dart.send("PaywallOps.$method", args.toList())

    /**
     * Passes false as the third argument, unlike the fallback test, which passes true.
     */
    private fun activate() = paywall("activate", "sdk-key", "account-1", false)

    private fun profile(): SelnodexProfile {
        var result: SelnodexResult<SelnodexProfile>? = null
        // Selnodex calls back before getProfile returns, so result is already set when it is read.
        // An Error result would fail the cast.
        Selnodex.getProfile { result = it }
        return (result as SelnodexResult.Success).value
    }

    private fun selnodexFragments() = dart.activity.supportFragmentManager.fragments.filter { it.tag == "selnodex" }

    @After
    fun unpaid() = Selnodex.setPurchase(null)

    @Test
    fun activateReadsTheFallbackAndListensForProfileChanges() {
        assertEquals(listOf(null), paywall("activate", "sdk-key", "account-1", true))
        assertEquals("account-1", profile().customerUserId)
        // No log line under the Selnodex tag mentions the fallback, which the test takes to mean
        // the fallback file was read without error.
        assertTrue(ShadowLog.getLogsForTag("Selnodex").none { it.msg.contains("fallback") })
        // Once commands are accepted, a purchase notifies the profile listener that activate
        // registered. RESTOREPAYMENT reaches Dart only after the idle.
        dart.send("CommandOps.doCanAcceptCommands", null)
        Selnodex.setPurchase("premium")
        dart.idle()
        assertEquals(listOf(listOf("RESTOREPAYMENT")), dart.commands)
    }

    @Test
    fun identifySetsTheCustomer() {
        activate()
        assertEquals(listOf(null), paywall("identify", "account-2"))
        assertEquals("account-2", profile().customerUserId)
    }

    @Test
    fun reportTransactionRepliesSuccess() {
        activate()
        assertEquals(listOf(null), paywall("reportTransaction", "account-1", "transaction-1", 7))
    }

    @Test
    fun setLogEnabledSetsTheSwitch() {
        assertEquals(listOf(null), paywall("setLogEnabled", true))
        assertTrue(ProfileHolder.enabled)
    }

    @Test
    fun updateProfileAttributesSetsStringsNumbersAndOtherValuesAsText() {
        activate()
        val attributes = listOf(mapOf("key" to "plan", "value" to "free"), mapOf("key" to "devices", "value" to 3L),
            mapOf("key" to "beta", "value" to true))
        assertEquals(listOf(null), paywall("updateProfileAttributes", mapOf("custom_attributes" to attributes)))
        // Numbers come back as Double, so 3L becomes 3.0, and a Boolean is stored as the text
        // "true".
        assertEquals(mapOf("plan" to "free", "devices" to 3.0, "beta" to "true"), profile().customAttributes)
    }

    @Test
    fun anAttributeWithoutKeyOrValueIsSkipped() {
        activate()
        // An entry with a null value or with no key is dropped on its own, and the valid entry
        // still applies.
        val attributes = listOf(mapOf("key" to "broken", "value" to null), mapOf("value" to "no key"), mapOf("key" to "plan", "value" to "free"))
        assertEquals(listOf(null), paywall("updateProfileAttributes", mapOf("custom_attributes" to attributes)))
        assertEquals(mapOf("plan" to "free"), profile().customAttributes)
    }

    @Test
    fun getProfileRepliesTheActiveAccessLevels() {
        activate()
        // Replies the ids of the active access levels: none while unpaid, and [premium] after
        // setPurchase.
        assertEquals(listOf(emptyList<String>()), paywall("getProfile"))
        Selnodex.setPurchase("premium")
        assertEquals(listOf(listOf("premium")), paywall("getProfile"))
    }

    @Test
    fun restorePurchasesFindsNothingAndRepliesTheProfileId() {
        activate()
        // Restore finds nothing, so it replies the unchanged profile's id and the access levels
        // stay empty.
        assertEquals(listOf(profile().profileId), paywall("restorePurchases"))
        assertEquals(emptyMap<String, Any>(), profile().accessLevels)
    }

    @Test
    fun preloadPlacementPreparesTheFlowView() {
        activate()
        assertEquals(listOf(null), paywall("preloadPlacement", "main"))
        assertEquals("main", ProfileHolder.flowName)
        // The preloaded view shows the name the SDK built for the placement.
        assertEquals("Paywall main", (ProfileHolder.flowView as SelnodexFlowView).text)
    }

    @Test
    fun presentPlacementShowsOneNarrowFragmentAtATime() {
        activate()
        paywall("preloadPlacement", "main")
        assertEquals(listOf(null), paywall("presentPlacement", "main", false))
        // A second present replaces the shown fragment, so only one tagged fragment is left, and
        // it is narrow at the default width. ProfileHolder.current switches to "other" even though
        // that placement was never preloaded.
        assertEquals(listOf(null), paywall("presentPlacement", "other", true))
        val shown = selnodexFragments().single()
        assertTrue(shown is NarrowFlowFragment)
        assertEquals("Paywall other", (ProfileHolder.current as SelnodexFlowView).text)
    }

    /**
     * w600dp gives a width that counts as wide.
     */
    @Test
    @Config(qualifiers = "w600dp")
    fun aWideScreenGetsTheWideFragment() {
        activate()
        paywall("presentPlacement", "main", false)
        assertTrue(selnodexFragments().single() is WideFlowFragment)
    }

    @Test
    fun withoutAnActivityPreloadAndPresentReplyNoActivityContext() {
        activate()
        // Destroying the activity leaves no activity context. Both calls then reply an error whose
        // second element is the exception text.
        dart.controller.pause().stop().destroy()
        for (reply in listOf(paywall("preloadPlacement", "main"), paywall("presentPlacement", "main", false))) {
            assertEquals("java.lang.Exception: No activity context", (reply as List<*>)[1])
        }
    }
}
