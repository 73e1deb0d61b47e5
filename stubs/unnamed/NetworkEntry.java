package unnamed;

/**
 * The network monitor that SuspendTask kind 0 updates; nothing builds that kind, so only the called
 * members.
 */
public final class NetworkEntry {
}
