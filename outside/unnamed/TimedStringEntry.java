/*
 * A BaseTimedEntry carrying a String, built from start and end times, the text and a style.
 */
package unnamed;

public final class TimedStringEntry extends BaseTimedEntry {
    public TimedStringEntry(long startTime, long endTime, String text, EntryStyle style) {
        super(startTime, endTime, text, style);
    }
}
