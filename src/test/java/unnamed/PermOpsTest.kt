/*
 * Checks PermOps, the pigeon host API on dev.flutter.pigeon.common.PermOps.*, whose messages use
 * TypedMessageCodec.twoTagCodec for custom types such as KeyedSetting. Robolectric shadows
 * simulate the system. ShadowBiometricManager decides whether a prompt is shown and
 * ShadowBiometricPrompt answers it. ConnectivityManager's link properties feed the private DNS
 * state, and ShadowVpnService decides whether VPN consent is still needed.
 * PermissionHostApi.stateFlag holds the consent result that doVpnEnabled and doAskVpnPerms store,
 * so tests that read it reset it first.
 */
package unnamed

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowVpnService
import ui.DartSide

@RunWith(RobolectricTestRunner::class)
class PermOpsTest {
    private val dart = DartSide()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every PermOps call is encoded with twoTagCodec, and the decoded KeyedSetting reply depends
     * on that.
     */
    private fun send(method: String, args: List<Any?> = emptyList()): Any? =
        dart.send("PermOps.$method", args, TypedMessageCodec.twoTagCodec)

    /** Sends while the prompt is open; the returned function waits for the reply once the prompt is answered. */
    private fun sendPrompted(method: String): () -> Any? {
        // Null means no reply yet. The prompt must hold the reply back until it is answered, which
        // the assertNull after idling confirms.
        var reply: Any? = null
        dart.executor.sendFromDart("dev.flutter.pigeon.common.PermOps.$method",
            TypedMessageCodec.twoTagCodec.encodeMessage(emptyList<Any?>())) { reply = TypedMessageCodec.twoTagCodec.decodeMessage(it) }
        dart.idle()
        assertNull(reply)
        return {
            // Keeps idling for up to five seconds, because the reply can come only after later
            // looper work. On timeout it returns null, and the caller's assertion fails.
            val end = System.currentTimeMillis() + 5000
            while (reply == null && System.currentTimeMillis() < end) dart.idle()
            reply
        }
    }

    private fun privateDns(host: String?, active: Boolean): List<Any?> {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // Sets the link properties of the active network, which getPrivateDnsState reads. A null
        // host with private DNS off is the disabled case.
        shadowOf(manager).setLinkProperties(manager.activeNetwork, LinkProperties().apply {
            privateDnsServerName = host
            setUsePrivateDns(active)
        })
        val setting = (send("getPrivateDnsState") as List<*>)[0] as KeyedSetting
        // Returns kind, label and marker as one list, so each case is compared in a single
        // assertion.
        return listOf(setting.kind, setting.label, setting.marker)
    }

    @Test
    fun authenticateRepliesTrueWithoutBiometricAndPromptsWhereOneIsAvailable() {
        val biometric = Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java))
        // With no biometric available, authenticate replies true at once and shows no prompt.
        biometric.setCanAuthenticate(false)
        assertEquals(listOf(true), send("doAuthenticate"))

        biometric.setCanAuthenticate(true)
        val succeeded = sendPrompted("doAuthenticate")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(listOf(true), succeeded())

        val failed = sendPrompted("doAuthenticate")
        // A prompt error, here hardware unavailable, replies false rather than an error.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, "no")
        assertEquals(listOf(false), failed())
    }

    @Test
    fun privateDnsStateIsDisabledWhenOffAndEnabledWithTheHostWhenOn() {
        assertEquals(listOf(ValueKind.DISABLED, null, false), privateDns(null, false))
        // Off gives DISABLED with no label and a false marker. On gives ENABLED, with the host as
        // the label and a true marker.
        assertEquals(listOf(ValueKind.ENABLED, "dns.example", true), privateDns("dns.example", true))
    }

    @Test
    fun macAndDnsSettersAnswerAtOnce() {
        // isRunningOnMac replies false, and both DNS setters reply success straight away without
        // waiting for anything.
        assertEquals(listOf(false), send("isRunningOnMac"))
        assertEquals(listOf(null), send("doSetPrivateDnsEnabled", listOf("tag", "alias")))
        assertEquals(listOf(null), send("doSetDns", listOf("tag")))
    }

    @Test
    fun notificationEnabledReadsTheSystem() {
        shadowOf(VpnNotifications.notificationManager()).setNotificationsEnabled(false)
        assertEquals(listOf(false), send("doNotificationEnabled"))
    }

    @Test
    fun vpnEnabledRepliesAndStoresWhetherConsentIsGiven() {
        assertEquals(listOf(false), send("doVpnEnabled"))
        assertEquals(false, PermissionHostApi.stateFlag.value)
        // A null prepare result means consent was already given, so the reply is true and true is
        // stored.
        ShadowVpnService.setPrepareResult(null)
        assertEquals(listOf(true), send("doVpnEnabled"))
        assertEquals(true, PermissionHostApi.stateFlag.value)
    }

    @Test
    fun openSettingsPostsTheDnsProfileNotificationAndOpensSettings() {
        assertEquals(listOf(null), send("doOpenSettings"))
        val posted = shadowOf(VpnNotifications.notificationManager()).getNotification(6)
        // Notification 6 is posted on channel BLOCKA. The icon is compared as a raw resource id.
        assertEquals(listOf("Activated", "Open the network settings and set the Private DNS host.", 2131231093, "BLOCKA"),
            listOf(posted.extras.getCharSequence("android.title"), posted.extras.getCharSequence("android.text"),
                posted.smallIcon.resId, posted.channelId))
        // Settings is started from the activity, so the activity's shadow records it.
        assertEquals("android.settings.SETTINGS", shadowOf(dart.activity).nextStartedActivity.action)
    }

    @Test
    fun askNotificationPermsRequestsThePermission() {
        assertEquals(listOf(null), send("doAskNotificationPerms"))
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(dart.activity).lastRequestedPermission.requestedPermissions[0])
    }

    @Test
    fun askVpnPermsStartsTheConsentScreenWhoseResultIsStored() {
        // Reset the static flag, since it keeps whatever earlier tests stored.
        PermissionHostApi.stateFlag.value = false
        assertEquals(listOf(null), send("doAskVpnPerms"))
        val started = shadowOf(dart.activity).nextStartedActivityForResult
        // The consent screen uses request code 0. Feeding RESULT_OK back to the activity stores
        // true in stateFlag.
        assertEquals(0, started.requestCode)
        shadowOf(dart.activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(true, PermissionHostApi.stateFlag.value)
    }

    @Test
    fun askVpnPermsWithConsentGivenReportsGrantedAtOnce() {
        PermissionHostApi.stateFlag.value = false
        ShadowVpnService.setPrepareResult(null)
        assertEquals(listOf(null), send("doAskVpnPerms"))
        // With consent already given, no consent screen starts and true is stored at once.
        assertNull(shadowOf(dart.activity).nextStartedActivityForResult)
        assertEquals(true, PermissionHostApi.stateFlag.value)
    }

    @Test
    fun withNoActivityTheAsksStartNothingAndStillSucceed() {
        // With the activity torn down, both asks still reply success but start nothing, not even
        // through the application.
        dart.controller.pause().stop().destroy()
        assertEquals(listOf(null), send("doAskVpnPerms"))
        assertEquals(listOf(null), send("doAskNotificationPerms"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
