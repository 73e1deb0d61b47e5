/*
 * Immutable pair of strings, stored without checks in constructor order.
 */
package unnamed;

/**
 * Pigeon record of two strings (codec variant 3, tag 130), e.g. a key pair as (public, private).
 */
public final class ValuePair {
    public final String first;
    public final String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
