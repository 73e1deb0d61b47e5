package unnamed;

/**
 * All setup runs once, when the class is first loaded. Every channel handler shares the single api
 * instance.
 */
public final class PermissionHostApi implements PigeonApi {
    public static final ObservableState stateFlag;
    public static final LazyValue contextProvider;
    public static final LazyValue dnsProvider;
    public static final LazyValue vpnProvider;
    public static final LazyValue notificationProvider;
    public static final LazyValue settingsProvider;
    public static final LazyValue platformProvider;
    public static final TaskScope scope;
    public static final LazyValue authProvider;

    static {
        PermissionHostApi api = new PermissionHostApi();
        // The flag starts false.
        stateFlag = StateFactory.create(Boolean.FALSE);
        LazyValue engineProvider = new LazyValue(new LazyInitializer(13));
        contextProvider = new LazyValue(new LazyInitializer(14));
        dnsProvider = new LazyValue(new LazyInitializer(15));
        vpnProvider = new LazyValue(new LazyInitializer(16));
        notificationProvider = new LazyValue(new LazyInitializer(17));
        settingsProvider = new LazyValue(new LazyInitializer(18));
        platformProvider = new LazyValue(new LazyInitializer(19));
        TaskDispatcher dispatcher = DispatcherRegistry.DEFAULT;
        scope = ScopeFactory.create(MainDispatchers.MAIN);
        authProvider = new LazyValue(new LazyInitializer(20));
        // Initializes the engine holder before its messenger is read.
        engineProvider.getValue();
        // The messenger comes from the engine registry, so the engine must exist by the time this
        // class loads.
        MessageTransport transport = (MessageTransport) EngineRegistry.get().executor.messenger;
        PigeonApi.Companion.getClass();
        // Channel names must match the Dart side exactly, or calls get no handler. The
        // PermOpsHandler number selects the operation.
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.getPrivateDnsState", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(14, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.isRunningOnMac", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(15, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doSetPrivateDnsEnabled", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(16, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doSetDns", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(17, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doNotificationEnabled", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(18, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doVpnEnabled", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(19, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doOpenSettings", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(20, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doAskNotificationPerms", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(21, api));
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doAskVpnPerms", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(22, api));
        // doAuthenticate uses 13 and the others use 14–22. Changing a number reroutes that channel
        // to a different operation.
        new MessageChannel(transport, "dev.flutter.pigeon.common.PermOps.doAuthenticate", CodecProvider.codec(), 6).setHandler(new PermOpsHandler(13, api));
    }
}
