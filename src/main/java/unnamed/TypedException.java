/*
 * Checked exception that records a Class in its type field alongside the usual message and cause.
 */
package unnamed;

public final class TypedException extends Exception {
    public final Class type;

    public TypedException(Class type, String str, String message, Exception cause) {
        super(message, cause);
        this.type = type;
    }
}
