/*
 * Carries seven nullable strings taken by position from a decoded list. fromList is the only path
 * from the list form, and the constructor stores each value unchanged.
 */
package unnamed;

import java.util.List;

/**
 * Pigeon record of seven strings (codec variant 3, tag 132), read into a LocationInfo.
 */
public final class InfoRecord {
    public final String id;
    public final String name;
    public final String label;
    public final String detail;
    public final String extra;
    public final String sixth;
    public final String seventh;

    public InfoRecord(String id, String name, String label, String detail, String extra, String sixth, String seventh) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Reads elements 0 to 6 in field order. A list shorter than seven throws
     * IndexOutOfBoundsException and a non-string element throws ClassCastException, while a null
     * element becomes a null field.
     */
    public static InfoRecord fromList(List items) {
        return new InfoRecord((String) items.get(0), (String) items.get(1), (String) items.get(2),
                (String) items.get(3), (String) items.get(4), (String) items.get(5), (String) items.get(6));
    }
}
