/*
 * An immutable pair of strings; either may be null, since nothing here checks them.
 */
package unnamed;

/**
 * Pigeon record of a key and a value (codec variant 0, tag 129).
 */
public final class BasicSettings {
    public final String key;
    public final String value;

    public BasicSettings(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
