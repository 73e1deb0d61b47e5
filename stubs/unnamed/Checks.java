package unnamed;

/**
 * A media text type that only TaskDispatcher's cue branches name (no job reaches them): the called
 * members only.
 */
public final class Checks {
    public static void check(boolean condition) {
    }
}
