/*
 * Stores a kind, label and flag exactly as given; the constructor does no checks.
 */
package unnamed;

/**
 * Pigeon record (codec variant 2, tag 128): a kind, a label and a flag, each nullable but kind.
 */
public final class KeyedSetting {
    public final ValueKind kind;
    public final String label;
    /**
     * A boxed Boolean, so null stands for an absent flag rather than false.
     */
    public final Boolean marker;

    public KeyedSetting(ValueKind kind, String label, Boolean marker) {
        this.kind = kind;
        this.label = label;
        this.marker = marker;
    }
}
