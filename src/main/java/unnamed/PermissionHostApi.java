/*
 * Registers Flutter message-channel handlers for permission, DNS, VPN, notification, settings and
 * authentication operations, and sets up shared LazyValue providers, a state flag and a
 * main-thread coroutine scope. Everything runs in the static initializer, once per class load,
 * when the class is first touched. The block creates one instance, builds the providers,
 * initializes the engine holder, reads its binary messenger, then binds each channel name to a
 * SelnodexMethodHandler carrying a numeric kind and that instance. Every channel uses the same
 * TypedMessageCodec.twoTagCodec.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PermissionHostApi {
    /**
     * Shared flag that starts at false; a MutableStateFlow keeps the latest value and gives it to
     * each new collector.
     */
    public static final MutableStateFlow<Boolean> stateFlag;
    public static final LazyValue contextProvider;
    public static final LazyValue dnsProvider;
    public static final LazyValue vpnProvider;
    public static final LazyValue notificationProvider;
    public static final LazyValue settingsProvider;
    public static final LazyValue<NotificationPermission> platformProvider;
    /**
     * Bound to Dispatchers.Main, so coroutines started here without another dispatcher run on the
     * Android main thread.
     */
    public static final CoroutineScope scope;
    public static final LazyValue authProvider;

    static {
        // This single instance is handed to every channel handler below.
        PermissionHostApi api = new PermissionHostApi();
        stateFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        LazyValue engineProvider = new LazyValue(new LazyInitializer(13));
        contextProvider = new LazyValue(new LazyInitializer(14));
        dnsProvider = new LazyValue(new LazyInitializer(15));
        vpnProvider = new LazyValue(new LazyInitializer(16));
        notificationProvider = new LazyValue(new LazyInitializer(17));
        settingsProvider = new LazyValue(new LazyInitializer(18));
        platformProvider = new LazyValue(new LazyInitializer(19));
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        authProvider = new LazyValue(new LazyInitializer(20));
        // Initializes the engine holder before its messenger is read.
        engineProvider.getValue();
        // Every channel below registers on this one messenger, and setMessageHandler replaces any
        // handler already bound to the same channel name on it.
        BinaryMessenger transport = EngineRegistry.get().executor.messenger;
        // Channel names must match the Dart side exactly, or calls get no handler. The
        // SelnodexMethodHandler kind selects the operation.
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.getPrivateDnsState", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(14, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.isRunningOnMac", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(15, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doSetPrivateDnsEnabled", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(16, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doSetDns", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(17, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doNotificationEnabled", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(18, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doVpnEnabled", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(19, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doOpenSettings", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(20, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doAskNotificationPerms", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(21, api));
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doAskVpnPerms", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(22, api));
        // Authentication takes kind 13, while the other channels take 14 to 22 in registration
        // order, so changing a kind points that channel at a different operation.
        new BasicMessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doAuthenticate", TypedMessageCodec.twoTagCodec).setMessageHandler(new SelnodexMethodHandler(13, api));
    }
}
