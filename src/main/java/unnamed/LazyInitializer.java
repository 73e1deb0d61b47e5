/*
 * Returns one service per kind from 13 to 20. Most kinds return a shared singleton, while kinds 18
 * and 19 create a new object on every call. Wrapped in LazyValue, as ModalManager does with kind
 * 18, only the first result is kept.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Builds the services that PermissionHostApi holds lazily; kind picks which one.
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // the engine, which the start has set
            case 13:
                return EngineRegistry.get();
            case 14:
                return AppContext.INSTANCE;
            case 15:
                return PrivateDnsReader.INSTANCE;
            case 16:
                return VpnPermission.INSTANCE;
            case 17:
                return VpnNotifications.INSTANCE;
            // the settings launcher: starts an intent for a result from the current activity
            case 18:
                // The activity is looked up each time the launcher runs, not when it is built, so
                // a cached launcher follows whichever activity is current.
                return (IntentLauncher) (intent, requestCode) -> AppContext.activity().startActivityForResult(intent, requestCode);
            case 19:
                return new NotificationPermission();
            case 20:
                return Authenticator.INSTANCE;
            default:
                // Any kind outside 13 to 20, such as 12, throws here.
                throw new IllegalArgumentException("No service of kind " + this.kind);
        }
    }
}
