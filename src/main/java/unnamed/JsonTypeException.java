/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

// Thrown by JsonSerializers for a type it does not support.
public final class JsonTypeException extends Exception {
    public JsonTypeException(String message) {
        super(message);
    }
}
