/*
 * An immutable holder of nine strings and a list of entries, kept in Converter.settingsState
 * together with a flag.
 */
package unnamed;

import java.util.List;

/**
 * Pigeon record of nine strings and a list (codec variant 3, tag 133).
 */
public final class ExtendedSettings {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;
    /**
     * Holds the caller's list itself, so later changes to that list appear here.
     */
    public final List entries;

    public ExtendedSettings(String first, String second, String third, String fourth, String fifth, String sixth,
            String seventh, String eighth, String ninth, List entries) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.entries = entries;
    }
}
