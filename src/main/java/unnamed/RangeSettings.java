/*
 * Immutable location record. The constructor stores its eight values without checks, so any of the
 * strings may be null.
 */
package unnamed;

/**
 * Pigeon record of one location (codec variant 3, tag 128). load and port are the two numbers.
 */
public final class RangeSettings {
    public final String id;
    public final String region;
    public final String location;
    public final long load;
    public final String ipv4;
    public final String ipv6;
    public final long port;
    public final String country;

    /**
     * The parameters follow the field order, which the example runner relies on when it builds
     * this record from a positional list.
     */
    public RangeSettings(String id, String region, String location, long load, String ipv4, String ipv6, long port,
            String country) {
        this.id = id;
        this.region = region;
        this.location = location;
        this.load = load;
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
        this.port = port;
        this.country = country;
    }
}
