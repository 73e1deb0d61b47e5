/*
 * Tests SystemOps, the host API for HTTP calls, device info, settings, reset and scheduled
 * notifications, sent through DartSide with TypedMessageCodec.zeroTagCodec. Scheduling is checked
 * in two steps. alarmTimes shows which ids have an alarm and when it fires. deliverAlarms fires
 * them, so the posted notifications can be read as id, title and text. HTTP calls go to a local
 * HttpServer that records each request, and the server is stopped after every test.
 */
package unnamed

import android.app.AlarmManager
import android.os.Build
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.DartSide

@RunWith(RobolectricTestRunner::class)
class SystemOpsTest {
    private val dart = DartSide()
    /**
     * This is the shadow of the AlarmManager that scheduling uses, so its pending alarms can be
     * listed.
     */
    private val alarms = shadowOf(VpnNotifications.alarmManager.value as AlarmManager)
    private val notifications = shadowOf(VpnNotifications.notificationManager())
    private val received = mutableListOf<String>()
    private var server: HttpServer? = null

    init {
        // The managers are held in statics, so they keep what earlier tests left.
        VpnNotifications.notificationManager().cancelAll()
        // Cancelling through the real manager removes each alarm from the shadow's list.
        alarms.scheduledAlarms.forEach { (VpnNotifications.alarmManager.value as AlarmManager).cancel(it.operation!!) }
    }

    @After
    fun stopServer() {
        // stop(0) returns without waiting for open exchanges to finish.
        server?.stop(0)
    }

    private fun send(method: String, vararg args: Any?): Any? =
        dart.send("SystemOps.$method", args.toList(), TypedMessageCodec.zeroTagCodec)

    /** A server on 127.0.0.1 answering every request with status and body; records "METHOD path headers body". */
    private fun serve(status: Int, body: String): String {
        // Port 0 lets the system pick a free port, which is read back from s.address to build the
        // URL.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only X- headers and Content-type are recorded, so the client's default headers stay out
        // of the expected strings. The server's Headers write names with the first letter upper
        // case and the rest lower case, which gives X-token.
        s.createContext("/") { ex ->
            val headers = ex.requestHeaders.filterKeys { it.startsWith("X-") || it == "Content-type" }
            received.add("${ex.requestMethod} ${ex.requestURI} $headers ${ex.requestBody.readBytes().decodeToString()}")
            ex.sendResponseHeaders(status, body.length.toLong())
            ex.responseBody.use { it.write(body.toByteArray()) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}"
    }

    /**
     * Keys each alarm by the "id" extra of its PendingIntent, so an id scheduled twice appears as
     * one entry.
     */
    private fun alarmTimes(): Map<String?, Long> =
        alarms.scheduledAlarms.associate { shadowOf(it.operation).savedIntent.getStringExtra("id") to it.triggerAtTime }

    /** Fires each scheduled alarm's broadcast, as the system does when it is due. */
    private fun deliverAlarms() {
        // Iterates over a copy because cancelling changes the shadow's list. Each alarm is
        // cancelled before its broadcast is sent, so it no longer counts as scheduled.
        for (alarm in alarms.scheduledAlarms.toList()) {
            (VpnNotifications.alarmManager.value as AlarmManager).cancel(alarm.operation!!)
            alarm.operation!!.send()
        }
        // Idling lets the receivers run and post their notifications.
        dart.idle()
    }

    private fun shown(): Map<Int, String> = notifications.activeNotifications.associate {
        it.id to "${it.notification.extras.getCharSequence("android.title")} / ${it.notification.extras.getCharSequence("android.text")}"
    }

    /**
     * A fixed future UTC time, so the expected trigger time is simply its epoch milliseconds.
     */
    private val later = "2030-01-01T09:00:00.000Z"

    @Test
    fun cancelNotificationCancelsTheAlarmAndDismissesItsNotification() {
        // Schedule, fire, then schedule again, so that notification 4 is showing and an alarm is
        // pending. Cancel must clear both.
        send("doScheduleNotification", "accountExpired", later, null)
        deliverAlarms()
        send("doScheduleNotification", "accountExpired", later, null)
        assertEquals(listOf(4), shown().keys.toList())
        assertEquals(listOf(null), send("doCancelNotification", "accountExpired"))
        assertEquals(emptyMap<String?, Long>(), alarmTimes())
        assertEquals(emptyMap<Int, String>(), shown())
    }

    @Test
    fun setFlagRepliesSuccess() {
        assertEquals(listOf(null), send("doSetFlag", true))
    }

    @Test
    fun getRepliesTheBody() {
        val url = serve(200, "hello")
        assertEquals(listOf("hello"), send("doGet", "$url/info"))
        // Nothing is recorded for headers, and the trailing space stands for the empty request
        // body.
        assertEquals(listOf("GET /info {} "), received)
    }

    @Test
    fun getNoBodyRepliesOnceAnswered() {
        val url = serve(200, "dropped")
        // The body "dropped" is discarded, and the reply is [null] once the server has answered.
        assertEquals(listOf(null), send("doGetNoBody", "$url/ping"))
        assertEquals(listOf("GET /ping {} "), received)
    }

    @Test
    fun requestSendsThePayloadWithTheGivenMethod() {
        val url = serve(200, "done")
        // The payload comes before the method.
        assertEquals(listOf("done"), send("doRequest", "$url/device", "{\"a\":1}", "post"))
        // The method is upper-cased, and the payload is sent with a JSON Content-type.
        assertEquals(listOf("POST /device {Content-type=[application/json]} {\"a\":1}"), received)
    }

    @Test
    fun requestWithHeadersSendsTheHeaders() {
        val url = serve(200, "done")
        assertEquals(listOf("done"), send("doRequestWithHeaders", "$url/device", null, "put", mapOf("X-Token" to "t")))
        // A null payload sends no body and no Content-type, while the given header is passed
        // through.
        assertEquals(listOf("PUT /device {X-token=[t]} "), received)
    }

    @Test
    fun deviceInfoGivesTheBuildValues() {
        val info = (send("doGetDeviceInfo") as List<*>)[0] as FullSettings
        // App version, flavor and build type are fixed values of this build. The rest come from
        // Build and DeviceInfo.
        assertEquals(
            listOf("26.11.1219", "android", Build.VERSION.SDK_INT.toString(), "six", "release", Build.SUPPORTED_ABIS[0],
                Build.MANUFACTURER, Build.DEVICE, DeviceInfo.getDeviceModelName()),
            listOf(info.appVersion, info.platform, info.osVersion, info.flavor, info.buildType, info.cpuAbi,
                info.manufacturer, info.device, info.model))
    }

    @Test
    fun resetRunsTheResetAction() {
        var runs = 0
        HostApiState.resetAction = { runs++ }
        assertEquals(listOf(null), send("doReset"))
        assertEquals(1, runs)
    }

    @Test
    fun setSettingsReplacesTheMap() {
        send("doSetSettings", listOf(BasicSettings("a", "1"), BasicSettings("b", "2")))
        // The whole map is replaced rather than merged, and a repeated key keeps its last value,
        // so c gives 4.
        assertEquals(listOf(null), send("doSetSettings", listOf(BasicSettings("c", "3"), BasicSettings("c", "4"))))
        assertEquals(mapOf("c" to "4"), HostApiState.settingsByKey)
    }

    @Test
    fun scheduleSetsAnAlarmThatPostsTheNotificationOnItsChannel() {
        assertEquals(listOf(null), send("doScheduleNotification", "accountExpired", later, null))
        // later is 09:00 UTC on that day, so the alarm fires at exactly that instant.
        assertEquals(mapOf("accountExpired" to Instant.parse("2030-01-01T09:00:00Z").toEpochMilli()), alarmTimes())
        deliverAlarms()
        assertEquals(mapOf(4 to "Your account has expired / Renew it to stay protected."), shown())
        assertEquals("BLOCKA", notifications.activeNotifications[0].notification.channelId)
    }

    @Test
    fun dismissAllCancelsEveryNotification() {
        send("doScheduleNotification", "accountExpired", later, null)
        send("doScheduleNotification", "quickSettings", later, null)
        deliverAlarms()
        // accountExpired posts as id 4 and quickSettings as id 9.
        assertEquals(setOf(4, 9), shown().keys)
        assertEquals(listOf(null), send("doDismissAllNotifications"))
        assertEquals(emptyMap<Int, String>(), shown())
    }

    @Test
    fun dateComesWithZoneWithoutZoneOrWithoutFractionsAndOtherwiseIsAnError() {
        fun local(text: String) = LocalDateTime.parse(text).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Three forms are accepted. With an offset, +02:00 makes 09:00:00.250 into 07:00:00.250
        // UTC. Without a zone, the time is read in the device's default zone. The third form has
        // no fractions.
        send("doScheduleNotification", "accountExpired", "2030-01-01T09:00:00.250+02:00", null)
        send("doScheduleNotification", "accountExpiredFamily", "2030-01-02T10:30:00.500", null)
        send("doScheduleNotification", "quickSettings", "2030-01-03T11:45:30", null)
        assertEquals(mapOf("accountExpired" to Instant.parse("2030-01-01T07:00:00.250Z").toEpochMilli(),
            "accountExpiredFamily" to local("2030-01-02T10:30:00.500"), "quickSettings" to local("2030-01-03T11:45:30")), alarmTimes())

        val error = send("doScheduleNotification", "pauseTimeout", "tomorrow at nine", null) as List<*>
        // Any other text replies a ParseException and schedules nothing, so three alarms remain.
        assertEquals(listOf("ParseException", "java.text.ParseException: Unparseable date: \"tomorrow at nine\""), error.take(2))
        assertEquals(3, alarmTimes().size)
    }

    @Test
    fun weeklyReportAndAccountRescueNeedAPayloadWithTitleAndBody() {
        for (id in listOf("weeklyReport", "accountRescue")) {
            // A null payload, text that is not JSON, a missing title, an empty title and a missing
            // body each reply success but schedule nothing.
            for (payload in listOf(null, "not json", "{\"body\":\"b\"}", "{\"title\":\"\",\"body\":\"b\"}", "{\"title\":\"t\"}")) {
                assertEquals(listOf(null), send("doScheduleNotification", id, later, payload))
            }
        }
        assertEquals(emptyMap<String?, Long>(), alarmTimes())

        send("doScheduleNotification", "weeklyReport", later, "{\"title\":\"Week\",\"body\":\"12 blocked\"}")
        send("doScheduleNotification", "accountRescue", later, "{\"title\":\"Come back\",\"body\":\"Offer\"}")
        assertEquals(setOf("weeklyReport", "accountRescue"), alarmTimes().keys)
        deliverAlarms()
        // weeklyReport posts as 25 and accountRescue as 27, each showing its payload's title and
        // body.
        assertEquals(mapOf(25 to "Week / 12 blocked", 27 to "Come back / Offer"), shown())
    }

    @Test
    fun eachIdPostsWithItsOwnBuilderAndPayload() {
        val ids = listOf("accountExpired", "accountExpiredFamily", "onboardingDnsAdvice", "supportNewMessage",
            "quickSettings", "activityLoggingReminder", "pauseTimeout")
        for (id in ids) {
            // supportNewMessage takes its payload as plain text for the body, and the other ids
            // pass none.
            send("doScheduleNotification", id, later, if (id == "supportNewMessage") "We fixed it" else null)
        }
        deliverAlarms()
        // Seven ids give six active notifications, and none of the entries is separate for
        // pauseTimeout.
        assertEquals(mapOf(
            4 to "Your account has expired / Renew it to stay protected.",
            5 to "Your account has expired / Renew it to keep your family protected.",
            6 to "Activated / ${dart.activity.getString(org.blokada.sex.R.string.dnsprofile_desc_android)}",
            8 to "New message from support / We fixed it",
            9 to "${QuickSettingsToggleLambda.pausedNotice(dart.activity).title} / ${QuickSettingsToggleLambda.pausedNotice(dart.activity).text}",
            26 to "Privacy Pulse / Enable activity logging to receive your weekly Privacy Pulse reports."), shown())
    }

    @Test
    fun failingRequestRepliesAnError() {
        val url = serve(500, "down")
        val error = send("doGet", "$url/info") as List<*>
        // A 500 status becomes an IOException that names the status and the URL.
        assertEquals(listOf("IOException", "java.io.IOException: HTTP 500 from $url/info"), error.take(2))

        // Once the server is stopped the connection is refused, and the error's first element is
        // the exception's simple name.
        server!!.stop(0)
        val refused = send("doRequest", "$url/info", null, "get") as List<*>
        assertEquals("ConnectException", refused[0])
    }
}
