/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

/**
 * A value could not be written to its store.
 */
public final class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
