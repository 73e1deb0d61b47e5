/*
 * Hosts the Flutter UI and wires the host side of its channels. Launch intents from onCreate and
 * onNewIntent alike go to LaunchState, the VPN consent result of request code 0 goes to
 * VpnPermission, and the back press becomes a coroutine. configureFlutterEngine stores the engine
 * in EngineRegistry and touches two statics so that their static blocks register more channels. It
 * then binds one pigeon channel per method, and each handler's kind comes from the method's place
 * in its list.
 */
package ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import channel.command.CommandOps
import channel.command.FlutterError
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import unnamed.*

class MainActivity : FlutterFragmentActivity() {
    val pauseControllerLazy = lazy { PauseController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchState.onLaunch(intent)
        // The back press is reported to Dart as the BACK command (CoroutineBlock kind 8), on the
        // command sender's scope, which logs a command that Dart refuses.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Coroutines.launch(PauseController.scope, null, CoroutineBlock(this@MainActivity, null, 8), 0)
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, an intent delivered to the activity while it is already running would not
        // reach LaunchState.
        LaunchState.onLaunch(intent)
    }

    @Deprecated("The VPN consent is asked for with startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are passed over; any result but RESULT_OK, such as a dismissed
        // dialog, counts as refused.
        if (requestCode == 0) VpnPermission.onResult(resultCode == RESULT_OK)
    }

    // One engine for the app: the channel set-ups in static blocks run once, on it.
    override fun provideFlutterEngine(context: Context): FlutterEngine? = EngineRegistry.get()

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Stored before the statics below are touched, so their static blocks find the engine.
        EngineRegistry.set(flutterEngine)
        val messenger = flutterEngine.executor.messenger
        // The static blocks register PermOps and CoreOps.
        PermissionHostApi.scope
        LogFileManager.mutex
        CommandOps.setUp(messenger, object : CommandOps {
            override fun doCanAcceptCommands(callback: (Result<Unit>) -> Unit) {
                // The reply is a pigeon list: one element means success, and more mean an error
                // given as code, message and details.
                LogUtils(17).onMessage(null) { reply ->
                    val replyList = reply as List<*>
                    // For example, ["code", "message", null] gives a failure carrying
                    // FlutterError("code", "message", null).
                    callback(if (replyList.size > 1) Result.failure(FlutterError(replyList[0] as String, replyList[1] as String?, replyList[2])) else Result.success(Unit))
                }
            }
        })
        val standard: MessageCodec<Any?> = StandardMessageCodec.INSTANCE
        register(messenger, "PaywallOps", standard, listOf("activate", "identify", "reportTransaction", "preloadPlacement",
            "presentPlacement", "setLogEnabled", "updateProfileAttributes", "getProfile", "restorePurchases"), 4) { SelnodexMethodHandler(it, null) }
        register(messenger, "LocationOps", TypedMessageCodec.threeTagCodec, listOf("doEntriesChanged", "doGetFlagImage",
            "doGenerateKeypair", "doLocationsChanged", "doSelectedLocationChanged"), 24) { SelnodexMethodHandler(it, null) }
        register(messenger, "TunnelOps", TypedMessageCodec.threeTagCodec, listOf("doCurrentLocationChanged", "doSettingsChanged",
            "doFlagChanged", "doFlagStateChanged", "doGetStats"), 0) { MethodHandler(it, null) }
        register(messenger, "ModalOps", standard, listOf("doShowModal", "doDismissModal", "doOpenUrl", "doFinish"), 23) { MethodHandler(it, null) }
        // There are eleven methods starting at kind 18, so doCancelNotification is LogUtils(18)
        // and doScheduleNotification, the tenth, is LogUtils(27).
        register(messenger, "SystemOps", TypedMessageCodec.zeroTagCodec, listOf("doCancelNotification", "doSetFlag", "doGet",
            "doGetNoBody", "doRequest", "doRequestWithHeaders", "doGetDeviceInfo", "doReset", "doSetSettings",
            "doScheduleNotification", "doDismissAllNotifications"), 18) { LogUtils(it) }
        // The plain method channel "launch" gets a MethodHandler of kind 0, the same kind that
        // TunnelOps' first method gets.
        MethodChannel(messenger, "launch").setMethodCallHandler(MethodHandler(0, null))
    }

    // One channel a method, dev.flutter.pigeon.common.<api>.<method>; the handler kinds count up from firstKind.
    private fun register(messenger: BinaryMessenger, api: String, codec: MessageCodec<Any?>, methods: List<String>, firstKind: Int,
                         handler: (Int) -> BasicMessageChannel.MessageHandler<Any?>) {
        // For example, ModalOps with firstKind 23 gives doShowModal 23, doDismissModal 24,
        // doOpenUrl 25 and doFinish 26; reordering a list changes which handler each method
        // reaches.
        methods.forEachIndexed { index, method ->
            BasicMessageChannel(messenger, "dev.flutter.pigeon.common.$api.$method", codec).setMessageHandler(handler(firstKind + index))
        }
    }
}
