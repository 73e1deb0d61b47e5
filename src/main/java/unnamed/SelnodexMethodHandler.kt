/*
 * Routes Flutter BasicMessageChannel messages by the kind fixed at construction. Each branch casts
 * args to a positional list, calls into the Selnodex object, the permission helpers or the
 * location view model, and replies either with a one-element list holding the result or with
 * wrapError of the failure. Asynchronous branches wrap the reply in ResultCallback2 and leave
 * replying to the launched task or the callback adapter. The same class also serves as the
 * fallback error callback and the profile listener that kind 4 registers. Its companion offers
 * small cast and throw helpers.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.view.SurfaceControl
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import channel.command.wrapError

import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.listeners.OnProfileUpdatedListener
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.FileLocation

import io.flutter.plugin.common.BasicMessageChannel

import java.security.SecureRandom

import org.blokada.sex.R

import ui.MainActivity

/** Handles channel messages for the Selnodex, permission and location bindings, selected by [kind]. */
class SelnodexMethodHandler(
    val kind: Int,
) : ErrorCallback, OnProfileUpdatedListener, BasicMessageChannel.MessageHandler<Any?> {

/**
 * The second argument is dropped, so this builds the same handler as the primary constructor.
 */
constructor(kind: Int, ignored: Any?) : this(kind)

/**
 * The argument layout depends on kind. A wrong element type or a short list throws from the cast
 * or the index, and no reply is sent.
 */
override fun onMessage(args: Any?, reply: BasicMessageChannel.Reply<Any?>) {
when (kind) {
4 -> {
val list = args as List<Any?>
val publicSdkKey = list[0] as String
val customerUserId = list[1] as String?
val debugMode = list[2] as Boolean
// debugMode true selects verbose logging; false selects warnings only.
Selnodex.setLogLevel(if (debugMode) SelnodexLogLevel.VERBOSE else SelnodexLogLevel.WARN)
ProfileHolder.host()
// Activation runs before setFallback and setOnProfileUpdatedListener, so both are registered on an
// already activated Selnodex.
Selnodex.activate(AppContext.appContext(), SelnodexConfig.Builder(publicSdkKey)
    .withObserverMode(false)
    .withCustomerUserId(customerUserId)
    .withIpAddressCollectionDisabled(true)
    .withAdIdCollectionDisabled(true)
    .build())
try {
    val assetPath = FileLocation.Companion.fromAsset("fallbacks/android.json")
    // A failure to load or set the fallback asset is only logged, and activation still replies
    // with success.
    Selnodex.setFallback(assetPath, SelnodexMethodHandler(2))
} catch (t: Throwable) {
    ProfileHolder.warn("Failed setting fallback, ignore", t)
}
// Kind 3 only matters through onProfileReceived, which ignores kind.
Selnodex.setOnProfileUpdatedListener(SelnodexMethodHandler(3))
val error = Result.success(Unit).exceptionOrNull()
// Result.success never carries an exception, so this always replies with a list holding null.
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
5 -> {
val customerUserId = (args as List<Any?>)[0] as String
val callback = ResultCallback2(reply, 9)
Selnodex.identify(customerUserId, callback = MultiHandler(2, callback))
}
6 -> {
val list = args as List<Any?>
val customerId = list[0] as String
val transactionId = list[1] as String
val third = list[2]
// The third element may arrive as an Int or as a Long. Either way it becomes a Long, and any other
// type fails the cast.
val variationId = if (third is Int) third.toLong() else third as Long
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
7 -> {
val placementId = (args as List<Any?>)[0] as String
val callback = ResultCallback2(reply, 13)
ProfileHolder.host()
// Both placement branches need a current activity. Its lifecycleScope ties the launched task to
// that activity, and the cast throws if the activity is not a LifecycleOwner.
val scope = if (!AppContext.hasActivity()) {
    null
} else {
    ProfileHolder.host()
    (AppContext.activity() as LifecycleOwner).lifecycleScope
}
if (scope != null) {
    Coroutines.launch(scope, null, PlacementTask(placementId, callback, null, 3), 3)
} else {
    // Without an activity the error is always present, so the caller gets wrapError of "No
    // activity context".
    val error = Result.failure<Unit>(Exception("No activity context")).exceptionOrNull()
    if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
}
8 -> {
val list = args as List<Any?>
val placementId = list[0] as String
val observeMode = list[1] as Boolean
val callback = ResultCallback2(reply, 12)
// active is set before the scope lookup, so it stays true even when no activity exists and an
// error is replied.
ProfileHolder.active = true
ProfileHolder.host()
val scope = if (!AppContext.hasActivity()) {
    null
} else {
    ProfileHolder.host()
    (AppContext.activity() as LifecycleOwner).lifecycleScope
}
if (scope != null) {
    Coroutines.launch(scope, null, PlacementPresentTask(observeMode, placementId, callback, null), 3)
} else {
    val error = Result.failure<Unit>(Exception("No activity context")).exceptionOrNull()
    if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
}
9 -> {
val isEnabled = (args as List<Any?>)[0] as Boolean
ProfileHolder.setEnabled(isEnabled)
ProfileHolder.active = true
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
10 -> {
val parameters = (args as List<Any?>)[0] as Map<*, *>
val callback = ResultCallback2(reply, 11)
try {
    val builder = SelnodexProfileParameters.Builder()
    // A missing custom_attributes entry, or one that is not a list, leaves the builder with no
    // attributes.
    val attributes = parameters["custom_attributes"] as? List<*>
    attributes?.forEach { entry ->
        val attribute = entry as Map<*, *>
        val key = attribute["key"] as? String
        val value = attribute["value"]
        // Type example: "gold" stays a String, 3 becomes 3.0, and true becomes the string "true".
        // An entry missing its key or its value is skipped.
        when {
            key == null || value == null -> {
                // ignore invalid attribute
            }
            value is String -> builder.withCustomAttribute(key, value)
            value is Double -> builder.withCustomAttribute(key, value.toDouble())
            value is Number -> builder.withCustomAttribute(key, value.toDouble())
            else -> {
                // any other type is passed on as its string form
                builder.withCustomAttribute(key, value.toString())
            }
        }
    }
    // Any exception while building or submitting is caught below and replied as an error through
    // the same reply the callback holds.
    Selnodex.updateProfile(builder.build(), MultiHandler(29, callback))
} catch (e: Exception) {
    val error = Result.failure<Unit>(e).exceptionOrNull()
    val target = callback.reply
    if (error != null) target.reply(wrapError(error)) else target.reply(ArrayUtils.singletonList(null))
}
}
11 -> {
val callback = ResultCallback2(reply, 10)
Selnodex.getProfile(SelnodexCallbackAdapter(1, callback))
}
12 -> {
val callback = ResultCallback2(reply, 8)
Selnodex.restorePurchases(SelnodexCallbackAdapter(0, callback))
}
13 -> {
val callback = ResultCallback2(reply, 14)
Coroutines.launch(PermissionHostApi.scope, null, CoroutineBlock(callback, null, 12), 3)
}
14 -> {
// A failure to read the Private DNS setting is logged and replied as an error, and the return
// stops the success reply below from also being sent.
val result = try {
    PermissionHostApi.dnsProvider.value
    PrivateDnsReader.read()
} catch (e: Exception) {
    Logger2.error("PermBinding", AndroidUtils.describe("Could not read Private DNS", e))
    val error = Result.failure<Unit>(e).exceptionOrNull()
    if (error != null) {
        reply.reply(wrapError(error))
        return
    }
    reply.reply(ArrayUtils.singletonList(null))
    return
}
val setting = result.hostname.let {
    // A null or empty hostname reports DISABLED; any other hostname reports ENABLED with the
    // hostname kept.
    val status = if (it != null && it.length != 0) ValueKind.ENABLED else ValueKind.DISABLED
    KeyedSetting(status, it, result.enabledFlag)
}
val error = Result.success(setting).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(setting))
}
15 -> {
val isEnabled = false
val error = Result.success(isEnabled).exceptionOrNull()
// This kind always replies false.
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(isEnabled))
}
16 -> {
val list = args as List<Any?>
val entity = list[0] as String
val value = list[1] as String
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
17 -> {
val url = (args as List<Any?>)[0] as String
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
18 -> {
PermissionHostApi.notificationProvider.value
// The reply reflects whether the notification manager currently allows notifications for the app.
val enabled = VpnNotifications.notificationManager().areNotificationsEnabled()
val error = Result.success(enabled).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(enabled))
}
19 -> {
PermissionHostApi.vpnProvider.value
VpnPermission.appContext.value
// VpnService.prepare returns null once VPN consent is granted, so null means granted. The result
// is also stored in stateFlag.
val isGranted = VpnService.prepare(AppContext.currentContext()) == null
PermissionHostApi.stateFlag.value = isGranted
val error = Result.success(isGranted).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(isGranted))
}
20 -> {
PermissionHostApi.notificationProvider.value
VpnNotifications.requireInstance()
val context = AppContext.currentContext()
// A maximum-priority notification, id 6, is posted before the settings screen opens, so it shows
// while the user is in settings.
val builder = NotificationBuilder(context, null)
builder.setTitle(context.getString(R.string.activated_header))
builder.setText(context.getString(R.string.dnsprofile_desc_android))
val baseNotification = builder.notification
baseNotification.icon = R.drawable.ic_notification
builder.priority = NotificationCompat.PRIORITY_MAX
baseNotification.vibrate = LongArray(0)  // This means "don't vibrate"
builder.contentIntent = AndroidUtils.pendingIntentFor(context, Intent(context, MainActivity::class.java))
// The channel id is set only when channels are enabled.
if (VpnNotifications.channelsEnabled) {
    builder.channelId = "BLOCKA"
}
val notification = builder.build()
VpnNotifications.notificationManager().notify(6, notification)

PermissionHostApi.contextProvider.value
val settingsContext = AppContext.currentContext()
PermissionHostApi.settingsProvider.value
// API level S and above open the general settings screen; older levels open wireless settings.
val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Intent("android.settings.SETTINGS")
    else Intent("android.settings.WIRELESS_SETTINGS")
IntentLauncher.launch(PermissionHostApi.settingsProvider.value, settingsContext, intent)
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
21 -> {
try {
    // A failed permission request is only logged; the caller still gets success.
    PermissionHostApi.platformProvider.value.request()
} catch (e: Exception) {
    Logger2.error("PermBinding", AndroidUtils.describe("Could not ask for notification permission", e))
}
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
22 -> {
PermissionHostApi.vpnProvider.value
val log = VpnPermission.log
Logger2.info(log.tag, "Asking for VPN permission")
VpnPermission.appContext.value
val context = AppContext.currentContext()
// Without an activity, nothing is requested, but success is still replied.
if (context !is Activity) {
    Logger2.error(log.tag, "No activity context available")
} else {
    val intent = VpnService.prepare(context)
    // A non-null intent means consent is still needed, so the system dialog starts with request
    // code 0. A null intent means consent already exists, and onResult gets true directly.
    if (intent != null) {
        context.startActivityForResult(intent, 0)
    } else {
        VpnPermission.onResult.invoke(true)
    }
}
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
25 -> {
val countryCode = (args as List<Any?>)[0] as String
val callback = ResultCallback2(reply, 16)
Coroutines.launch(LocationViewModel.scope(), null, StringCallbackTask(countryCode, callback, null, 16), 3)
}
26 -> {
LocationViewModel.keyStore.value
// Fills 32 bytes from SecureRandom, then adjusts them. The first byte keeps only its top five
// bits, so 0xFF becomes 0xF8. The last byte has its top bit cleared and the next bit set, so 0xFF
// becomes 0x7F and 0x00 becomes 0x40.
val random = SecureRandom()
val key = ByteArray(32)
random.nextBytes(key)
// clamp the random bytes into a private key
key[0] = (key[0].toInt() and 0xf8).toByte()
key[31] = ((key[31].toInt() and 0x7f) or 0x40).toByte()
val privateKey = Key32(key)
val keyPair = KeyPair(privateKey)
// The pair is replied as base64 strings, public key first and private key second.
val privateEncoded = privateKey.toBase64()
val publicEncoded = keyPair.publicKey.toBase64()
val encodedPair = ValuePair(publicEncoded, privateEncoded)
val error = Result.success(encodedPair).exceptionOrNull()
if (error != null) reply.reply(Logger2.wrapError(error)) else reply.reply(ArrayUtils.singletonList(encodedPair))
}
27 -> {
val locations = (args as List<Any?>)[0] as List<RangeSettings?>
val state = LocationViewModel.locations
// Records are sorted by ItemComparator before mapping, so the view model receives them in that
// order. A null record makes !! throw, and then nothing is stored or replied.
val items = locations.sortedWith(ItemComparator(14)).map { record ->
    record?.let {
        val id = it.id
        val region = it.region
        val location = it.location
        val load = it.load
        val ipv4 = it.ipv4
        val ipv6 = it.ipv6
        val port = it.port
        val country = it.country
        LocationItem(
            id,
            region,
            location,
            load,
            ipv4,
            ipv6,
            port,
            country
        )
    }!!
}
state.value = items
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(Logger2.wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
28 -> {
val id = (args as List<Any?>)[0] as String?
LocationViewModel.selectedId.postValue(id)
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(Logger2.wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
else -> {
// Every kind without its own branch lands here, including 2 and 3. Each of them treats args as a
// list of ExtendedRecord, and a null record throws at !!.
val list = (args as List<Any?>)[0] as List<ExtendedRecord?>
val state = LocationViewModel.entries
val entries = list.map { record ->
    record?.let {
        val label = it.label
        val type = it.type
        val ipv4 = it.ipv4
        val ipv6 = it.ipv6
        val names = it.names
        ListEntry(
            label,
            type,
            ipv4,
            ipv6,
            names
        )
    }!!
}
state.value = entries
val error = Result.success(Unit).exceptionOrNull()
if (error != null) reply.reply(Logger2.wrapError(error)) else reply.reply(ArrayUtils.singletonList(null))
}
}
}

/**
 * The received profile itself is not used; a refresh task is launched on the ProfileHolder scope
 * instead.
 */
override fun onProfileReceived(profile: SelnodexProfile) {
Coroutines.launch(ProfileHolder.scope, null, ProfileRefreshTask(2, null, 4), 3)
}

/**
 * A null error means the fallback was set and nothing is logged. A non-null error is only logged.
 */
override fun onResult(error: SelnodexError?) {
error?.also { ProfileHolder.warn("Error when setting fallback, ignore", error) }

}

companion object {

@JvmStatic
fun asTransaction(value: Any?): SurfaceControl.Transaction {
    return value as SurfaceControl.Transaction
}

@JvmStatic
fun throwUnsupported() {
    throw UnsupportedCallException()
}

@JvmStatic
fun throwWithValue(value: Any?, text: String) {
    throw IllegalStateException(text + value)
}

}

}
