/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public WrappedException(String message) {
        super(message);
    }
}
