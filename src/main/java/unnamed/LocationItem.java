/*
 * Holds one location's data as immutable fields, set once by the constructor without checks. The
 * region decides which section a row joins in LocationViewBinder, and load and port are longs.
 */
package unnamed;

/**
 * One location of the location list, as SelnodexMethodHandler kind 27 builds it.
 */
public final class LocationItem {
    public final String id;
    public final String region;
    public final String location;
    public final long load;
    public final String ipv4;
    public final String ipv6;
    public final long port;
    public final String countryCode;

    public LocationItem(String id, String region, String location, long load, String ipv4, String ipv6, long port,
            String countryCode) {
        this.id = id;
        this.region = region;
        this.location = location;
        this.load = load;
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
        this.port = port;
        this.countryCode = countryCode;
    }

    /**
     * The name shown for the location.
     */
    public String getName() {
        // There is no separate name field; the shown name is the location string, which may be
        // null.
        return this.location;
    }
}
