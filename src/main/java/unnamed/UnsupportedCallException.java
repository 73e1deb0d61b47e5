package unnamed;

/** Thrown for a call that is not supported. */
public final class UnsupportedCallException extends RuntimeException {
}
