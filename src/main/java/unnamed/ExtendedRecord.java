/*
 * An immutable value of seven strings, built directly or from a decoded list.
 */
package unnamed;

import java.util.List;

/**
 * Pigeon record of seven strings (codec variant 3, tag 131), read into a list entry.
 */
public final class ExtendedRecord {
    public final String label;
    public final String type;
    public final String ipv4;
    public final String ipv6;
    public final String names;
    public final String sixth;
    public final String seventh;

    public ExtendedRecord(String label, String type, String ipv4, String ipv6, String names, String sixth, String seventh) {
        this.label = label;
        this.type = type;
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
        this.names = names;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Reads by position, so index 0 is label and index 6 is seventh. A shorter list throws
     * IndexOutOfBoundsException, a non-string entry throws ClassCastException, and null entries
     * pass through.
     */
    public static ExtendedRecord fromList(List items) {
        return new ExtendedRecord((String) items.get(0), (String) items.get(1), (String) items.get(2),
                (String) items.get(3), (String) items.get(4), (String) items.get(5), (String) items.get(6));
    }
}
