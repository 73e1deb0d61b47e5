/*
 * Each constant's code is fixed, so reordering the constants does not change the values on the
 * wire.
 */
package unnamed;

/**
 * Pigeon enum; the wire carries code.
 */
public enum ValueKind {
    ENABLED(0),
    DISABLED(1);

    public final int code;

    ValueKind(int code) {
        this.code = code;
    }
}
