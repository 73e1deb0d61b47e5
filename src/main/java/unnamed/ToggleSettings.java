/*
 * Immutable toggle record. The constructor parameters follow the field order, and the four string
 * fields are stored without checks, so they may be null.
 */
package unnamed;

/**
 * Pigeon record (codec variant 1, tag 128); isChecked may not be null on the wire.
 */
public final class ToggleSettings {
    public final String keyRaw;
    public final String labelRaw;
    public final boolean isChecked;
    public final String optionalRaw;
    public final String description;

    public ToggleSettings(String keyRaw, String labelRaw, boolean isChecked, String optionalRaw, String description) {
        this.keyRaw = keyRaw;
        this.labelRaw = labelRaw;
        this.isChecked = isChecked;
        this.optionalRaw = optionalRaw;
        this.description = description;
    }
}
