/*
 * A mutable holder; bigText is null until a caller sets it.
 */
package unnamed;

/**
 * The expanded text of a notification.
 */
public final class BigTextStyle {
    public CharSequence bigText;
}
