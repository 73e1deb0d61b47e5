/*
 * Holds two strings as immutable fields, stored unchanged by the constructor with no checks.
 */
package unnamed;

/**
 * Pigeon record of two strings (codec variant 3, tag 129).
 */
public final class LabelPair {
    public final String kind;
    public final String value;

    public LabelPair(String kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
