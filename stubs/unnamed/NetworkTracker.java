package unnamed;

import android.net.LinkProperties;
import android.net.NetworkCapabilities;

import java.util.LinkedHashMap;

/**
 * The network monitor that SuspendTask kind 0 updates; nothing builds that kind, so only the called
 * members.
 */
public final class NetworkTracker {
    public static final NetworkTracker INSTANCE = new NetworkTracker();
    public static final LinkedHashMap networks = new LinkedHashMap();
    public static final LinkedHashMap capabilityMap = new LinkedHashMap();
    public static final LinkedHashMap linkPropertiesMap = new LinkedHashMap();
    public static Long lostNetworkHandle;

    public static void logEvent(String event, Long handle, NetworkEntry entry, NetworkCapabilities capabilities, LinkProperties linkProperties, String message) {
    }

    public static void refresh() {
    }
}
