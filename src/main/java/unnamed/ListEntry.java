/*
 * Holds five strings for one entry, stored unchanged by the constructor. The names field is a
 * single string, not a list.
 */
package unnamed;

/**
 * One entry of the entries list, as the last branch of SelnodexMethodHandler builds it.
 */
public final class ListEntry {
    public final String label;
    public final String type;
    public final String ipv4;
    public final String ipv6;
    public final String names;

    public ListEntry(String label, String type, String ipv4, String ipv6, String names) {
        this.label = label;
        this.type = type;
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
        this.names = names;
    }
}
