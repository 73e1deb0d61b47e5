/*
 * Runs a scripted session against the real Android host under Robolectric. main passes the script
 * path in a system property and runs the single test, which drives MainActivity line by line. A
 * line is either a keyword action or a channel message encoded with the codec its API uses. After
 * each line, HostWatch idles the main looper and prints what changed in notifications, started
 * activities, alarms, fragments, the view tree and dialogs.
 */
package example

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import kotlinx.serialization.json.*
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import service.NotificationAlarmReceiver
import ui.MainActivity
import ui.QuickSettingsToggle
import unnamed.CoroutineBlock
import unnamed.LegacyAccountStore
import unnamed.Coroutines
import unnamed.PauseController
import unnamed.VpnState
import unnamed.TypedMessageCodec
import unnamed.EngineRegistry
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.system.exitProcess

/**
 * Plays the Dart side: starts MainActivity under Robolectric and sends the calls of a file,
 * one a line, printing what comes back and what the host shows.
 */
fun main(args: Array<String>) {
    // The path travels in a system property because JUnitCore builds the test class itself and
    // passes it no arguments; a missing argument stops with the usage message.
    System.setProperty("example.calls", args.firstOrNull() ?: error("usage: Example <calls file>"))
    val result = JUnitCore.runClasses(Example::class.java)
    result.failures.forEach { println(it.trace) }
    // The exit code is 0 only when the test passed.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
// Native graphics: drawing into a bitmap really paints (legacy mode draws nothing).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
    /** The codec of each pigeon API; the others use the standard codec. */
    private val codecs = mapOf<String, MessageCodec<Any?>>(
        "PermOps" to TypedMessageCodec.twoTagCodec, "LocationOps" to TypedMessageCodec.threeTagCodec,
        "TunnelOps" to TypedMessageCodec.threeTagCodec, "SystemOps" to TypedMessageCodec.zeroTagCodec,
    )
    private val standard = StandardMessageCodec.INSTANCE

    @Test
    fun run() {
        // setup drives the activity through create, start and resume, so the engine exists before
        // EngineRegistry.get is read.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val executor = EngineRegistry.get().executor
        // Every command sent to Dart is printed and answered with a one-element list, the success
        // shape that CommandEvents expects.
        for (method in listOf("onCommand", "onCommandWithParam", "onCommandWithParams")) {
            executor.setDartHandler("dev.flutter.pigeon.common.CommandEvents.$method") { message, reply ->
                println("  dart got command: ${standard.decodeMessage(message)}")
                reply.reply(standard.encodeMessage(listOf(null)))
            }
        }
        val host = HostWatch(controller.get())
        val tile = Robolectric.buildService(QuickSettingsToggle::class.java).create().get()
        for (line in File(System.getProperty("example.calls")).readLines().map { it.trim() }) {
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> ${if (line.length > 200) line.take(200) + "..." else line}")
            // Limit 2 keeps everything after the first space as one argument, so JSON with spaces
            // survives.
            val parts = line.split(" ", limit = 2)
            when (parts[0]) {
                "back" -> controller.get().onBackPressedDispatcher.onBackPressed()
                // The panel is open when the tile is tapped: the system starts listening first.
                "tile" -> tile.onStartListening().also { tile.onClick() }
                // The VPN's status report, as the VPN service sends it (CoroutineBlock kind 13).
                "vpn" -> Coroutines.launch(PauseController.scope, null, CoroutineBlock(VpnState(parts[1] == "on", false), null, 13), 0)
                "close" -> controller.pause().stop().destroy()
                // An account record that an earlier app version left in its store.
                "legacy" -> LegacyAccountStore.write(record("AccountRecord", (value(Json.parseToJsonElement(parts[1])) as List<*>)))
                "alarms" -> host.deliverAlarms()
                // Answers the shown biometric prompt: ok authenticates, fail ends it with an error.
                "auth" -> if (parts[1] == "ok") ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                    else ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, "failed")
                "tap" -> host.tap(parts[1])
                "serve" -> serve(parts[1].split(" ", limit = 3))
                "method" -> {
                    // The line holds a channel, a method name and a JSON argument, encoded as the
                    // list [method, argument]; for example, "method c start {"a":1}" sends [start,
                    // {a=1}]. A line with fewer than three parts throws.
                    val (channel, method, json) = parts[1].split(" ", limit = 3)
                    val call = standard.encodeMessage(listOf(method, value(Json.parseToJsonElement(json))))
                    await { done -> executor.sendFromDart(channel, call) { println("  result: ${show(it?.let { r -> standard.decodeMessage(r) })}"); done() } }
                }
                else -> {
                    // The fifth dot-separated segment picks the codec. For example,
                    // dev.flutter.pigeon.common.LocationOps.x has LocationOps at index 4 and so
                    // uses the three-tag codec. Unknown or shorter names use the standard codec.
                    val codec = codecs[parts[0].split(".").getOrNull(4)] ?: standard
                    // A line with no argument sends an empty list.
                    val args = value(Json.parseToJsonElement(parts.getOrElse(1) { "[]" }))
                    await { done -> executor.sendFromDart(parts[0], codec.encodeMessage(args)) { println("  reply: ${show(it?.let { r -> codec.decodeMessage(r) })}"); done() } }
                }
            }
            // Settling after every line, whether or not a reply came, lets posted work finish
            // before the changes are printed.
            host.settle()
        }
    }

    /** Sends, then runs the main thread until the reply came (5 s at most; a prompt may never answer). */
    private fun await(send: (() -> Unit) -> Unit) {
        val replied = java.util.concurrent.CountDownLatch(1)
        // The reply callback counts the latch down; idling the main looper in the loop lets a
        // reply posted there arrive while this thread waits.
        send { replied.countDown() }
        val end = System.currentTimeMillis() + 5000
        // Each round idles the looper, then waits up to 10 ms. The loop ends on the reply or at
        // the 5 s limit, and a timeout is not reported.
        while (replied.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            replied.await(10, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    /** A server on 127.0.0.1:<port> answering <status> <body> to every request, printing what it got. */
    private fun serve(args: List<String>) {
        // Backlog 0 means the system default. The server is never stopped, so it keeps answering
        // for the rest of the run.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", args[0].toInt()), 0)
        server.createContext("/") { ex ->
            val headers = ex.requestHeaders.filterKeys { it.startsWith("X-") || it == "Content-type" }
            println("  server got: ${ex.requestMethod} ${ex.requestURI} $headers ${ex.requestBody.readBytes().decodeToString()}")
            val body = args.getOrElse(2) { "" }.toByteArray()
            // A length of -1 tells the server that no body follows. For example, "serve 8080 204"
            // answers with no body, and "serve 8080 200 ok" sends 2 bytes.
            ex.sendResponseHeaders(args[1].toInt(), if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    /** Turns JSON into the values the codecs carry; a record object becomes that pigeon record. */
    private fun value(json: JsonElement): Any? = when (json) {
        is JsonNull -> null
        // Numbers go as Dart's codec sends them: 32-bit when they fit, else 64-bit.
        is JsonPrimitive -> if (json.isString) json.content else json.booleanOrNull ?: json.intOrNull ?: json.longOrNull ?: json.double
        is JsonArray -> json.map { value(it) }
        is JsonObject -> json["record"]?.let { record(it.jsonPrimitive.content, json["fields"]!!.jsonArray.map { f -> value(f) }) }
            ?: json.mapValues { value(it.value) }
    }

    /**
     * Looks the class up by simple name in the unnamed package and uses the first public
     * constructor whose parameter count matches the number of values.
     */
    private fun record(name: String, fields: List<Any?>): Any {
        val type = Class.forName("unnamed.$name")
        val constructor = type.constructors.first { it.parameterCount == fields.size }
        return constructor.newInstance(*fields.mapIndexed { i, f ->
            val p = constructor.parameterTypes[i]
            // JSON numbers arrive as Int or Long depending on size, so each is converted to the
            // parameter's width, and a string for an enum parameter becomes the constant of that
            // name, with an unknown name throwing. For example, 443 decodes as Int and becomes
            // 443L for a long parameter.
            when {
                f is Long && (p == Int::class.java || p == Integer::class.java) -> f.toInt()
                f is Int && (p == Long::class.java || p == java.lang.Long::class.java) -> f.toLong()
                f is String && p.isEnum -> p.enumConstants.first { (it as Enum<*>).name == f }
                else -> f
            }
        }.toTypedArray())
    }

    /**
     * Recurses into lists and record fields. The bytes of "ok" print as bytes(2) ok, and any byte
     * outside 9..126 switches to hex plus the checksum.
     */
    private fun show(value: Any?): String = when (value) {
        // Text shows as text; other bytes as their first 8 in hex and a CRC32 of all.
        is ByteArray -> "bytes(${value.size}) " + if (value.all { it in 9..126 }) String(value)
            else value.take(8).joinToString("") { "%02x".format(it) } + "... crc32 %08x".format(java.util.zip.CRC32().apply { update(value) }.value)
        is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
        is String -> if (value.length > 160) value.take(160) + "..." else value
        // A pigeon record shows its public fields.
        else -> if (value?.javaClass?.name?.startsWith("unnamed.") == true && !value.javaClass.isEnum)
            // Only public instance fields are shown, so static fields are skipped; enums fall
            // through to toString.
            value.javaClass.simpleName + value.javaClass.declaredFields.filter { java.lang.reflect.Modifier.isPublic(it.modifiers) && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .joinToString(", ", "(", ")") { "${it.name}=${show(it.get(value))}" }
        else value.toString()
    }

    /** Prints what the host shows after each line: notifications, activities, alarms, fragments. */
    private class HostWatch(val activity: MainActivity) {
        val context: Context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val alarmManager: AlarmManager = context.getSystemService(AlarmManager::class.java)!!
        val alarms = shadowOf(alarmManager)
        /**
         * These hold what was printed last, so settle prints only the differences.
         */
        var posted = mapOf<Int, String>()
        var alarmCount = 0
        var finishing = false
        var fragments = listOf<String>()
        var screen = ""

        /** Clicks the nearest clickable view around the shown text. */
        fun tap(text: String) {
            // Depth-first search for a TextView whose text matches exactly, across the views of
            // all fragments in order; the first match wins.
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var v = activity.supportFragmentManager.fragments.mapNotNull { it.view }.firstNotNullOfOrNull { find(it) } ?: error("no view shows $text")
            // Climbs parents until a clickable view; reaching the root without one throws a
            // ClassCastException.
            while (!v.isClickable) v = v.parent as View
            v.performClick()
        }

        /** One line a view: class, #id, text and its colour, image, gone; id-less groups of plain views on one line. */
        fun tree(view: View, indent: String): String {
            val id = if (view.id != View.NO_ID) "#" + view.resources.getResourceEntryName(view.id) else null
            val what = when (view) {
                is TextView -> "\"${view.text}\" #%08x".format(view.currentTextColor)
                // A solid shape shows its colour, any other image its class.
                is ImageView -> view.drawable?.let { d -> (d as? android.graphics.drawable.GradientDrawable)?.color?.let { "#%08x".format(it.defaultColor) } ?: d.javaClass.simpleName }
                else -> null
            }
            val self = listOfNotNull(view.javaClass.simpleName, id, what, "gone".takeIf { view.visibility == View.GONE }).joinToString(" ")
            if (view !is ViewGroup) return indent + self
            val kids = (0 until view.childCount).map { view.getChildAt(it) }
            // An id-less group whose children are all leaves collapses to one line, for example
            // [TextView "A" #ff000000 | ImageView]. Nested groups keep the indented form, two
            // spaces deeper per level.
            if (id == null && kids.isNotEmpty() && kids.none { it is ViewGroup }) return indent + "[" + kids.joinToString(" | ") { tree(it, "") } + "]"
            return (listOf(indent + self) + kids.map { tree(it, "$indent  ") }).joinToString("\n")
        }
        /**
         * Remember the last dialog and whether it was showing, so a close is printed only once.
         */
        var dialog: android.app.Dialog? = null
        var dialogShowing = false

        fun deliverAlarms() {
            // Iterates over a copy because cancelling an alarm removes it from the scheduled list.
            for (alarm in alarms.scheduledAlarms.toList()) {
                val intent = shadowOf(alarm.operation).savedIntent
                println("  alarm delivered: ${intent.component?.shortClassName} id ${intent.getStringExtra("id")}")
                alarmManager.cancel(alarm.operation!!)
                // The receiver runs here on this thread with the saved intent.
                NotificationAlarmReceiver().onReceive(context, intent)
            }
            // The reset makes settle print every alarm scheduled afterwards, including those the
            // receiver just set.
            alarmCount = 0
        }

        fun settle() {
            // Idles the looper, then four more times 50 ms apart, so IO-dispatched work has time
            // to post back to the main thread.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            repeat(4) {
                Thread.sleep(50)
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
            val now = notifications.activeNotifications.associate { n ->
                n.id to "id ${n.id}: ${n.notification.extras.getCharSequence("android.title")} / ${n.notification.extras.getCharSequence("android.text")}"
            }
            // A notification prints when its id is new or its title or text changed; ids that have
            // gone print as cancelled.
            now.filter { posted[it.key] != it.value }.values.forEach { println("  notification posted $it") }
            (posted.keys - now.keys).forEach { println("  notification cancelled id $it") }
            posted = now
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // nextStartedActivity removes each intent it returns, so each started activity prints
            // once. An intent wrapping another in EXTRA_INTENT also shows the inner action and
            // stream.
            generateSequence { app.nextStartedActivity }.forEach {
                val shared = it.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)
                    ?.let { s -> " of ${s.action} ${s.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)}" } ?: ""
                println("  activity started: ${it.action} ${it.data ?: ""} ${it.component?.className ?: ""}$shared")
            }
            if (activity.isFinishing && !finishing) println("  activity finishing")
            finishing = activity.isFinishing
            val scheduled = alarms.scheduledAlarms
            // Only alarms beyond the count seen last time print; for example, with 2 seen and 3
            // scheduled, only the third prints.
            scheduled.drop(alarmCount).forEach { println("  alarm set at ${java.util.Date(it.triggerAtTime)} for id ${shadowOf(it.operation).savedIntent.getStringExtra("id")}") }
            alarmCount = scheduled.size
            // Fragments compare as "class tag" strings, so fragments of the same class and tag
            // count as one in the differences.
            val shown = activity.supportFragmentManager.fragments.map { "${it.javaClass.simpleName} ${it.tag ?: ""}" }
            (shown - fragments.toSet()).forEach { println("  fragment shown: $it") }
            (fragments - shown.toSet()).forEach { println("  fragment gone: $it") }
            fragments = shown
            // The view tree of the shown fragments, when it changed.
            val tree = activity.supportFragmentManager.fragments.mapNotNull { it.view }.joinToString("\n") { tree(it, "    ") }
            // An empty tree is not printed but still replaces the remembered screen, so the same
            // tree shown again later prints again.
            if (tree.isNotEmpty() && tree != screen) println("  screen:\n$tree")
            screen = tree
            // The latest alert dialog: its title / message when a new one shows, and when it closes.
            val latest = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
            // A dialog prints when it is a different instance from last time, and the same dialog
            // prints as closed once when it stops showing.
            if (latest != null && latest !== dialog) println("  dialog shown: ${shadowOf(latest).title} / ${shadowOf(latest).message}")
            else if (latest != null && dialogShowing && !latest.isShowing) println("  dialog closed")
            dialog = latest
            dialogShowing = latest?.isShowing == true
        }
    }
}
