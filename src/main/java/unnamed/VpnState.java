/*
 * Immutable pair of flags set once in the constructor. The example runner builds one from a "vpn
 * on" or "vpn off" line, with reconfiguring always false.
 */
package unnamed;

/**
 * A VPN status report: whether the VPN is on, and whether it is being reconfigured.
 */
public final class VpnState {
    public final boolean active;
    public final boolean reconfiguring;

    public VpnState(boolean active, boolean reconfiguring) {
        this.active = active;
        this.reconfiguring = reconfiguring;
    }
}
