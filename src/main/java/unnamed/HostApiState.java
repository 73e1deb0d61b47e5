/*
 * Process-wide statics shared by those handlers, created when the class is first loaded.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * State of the host API that LogUtils kinds 18 to 28 answer.
 */
public final class HostApiState {
    public static final Lazy notifications = LazyKt.lazyOf(VpnNotifications.INSTANCE);
    /**
     * A SupervisorJob on the main dispatcher, so one failed handler job leaves the scope usable
     * for the rest.
     */
    public static final ContextScope scope = new ContextScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    public static final Lazy deviceInfo = LazyKt.lazyOf(DeviceInfo.INSTANCE);
    // Run on a reset request; whoever handles resets sets it, and it does nothing until then.
    public static volatile Function0 resetAction = () -> Unit.INSTANCE;
    /**
     * Keeps keys in the order they were first inserted; putting an existing key replaces its value
     * without moving it.
     */
    public static final LinkedHashMap settingsByKey = new LinkedHashMap();
}
