/*
 * Three parsers for ISO 8601 times of decreasing detail, all fixed to the US locale.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date forms a notification time comes in: ISO 8601 with a zone, without one, and without
 * fractions of a second.
 */
public final class DateFormats {
    public static final DateFormat primary = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
    /**
     * When the text has no zone, the device's default time zone applies.
     */
    public static final DateFormat secondary = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
    public static final DateFormat fallback = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
}
