/*
 * Holds five strings describing one location. The constructor stores them unchanged with no
 * checks, so any of them may be null.
 */
package unnamed;

/**
 * The current location info that MethodHandler kind 0 publishes.
 */
public final class LocationInfo {
    public final String id;
    public final String name;
    public final String label;
    public final String detail;
    public final String extra;

    public LocationInfo(String id, String name, String label, String detail, String extra) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
    }
}
