package unnamed;

/**
 * A media text type that only TaskDispatcher's cue branches name (no job reaches them): the called
 * members only.
 */
public final class TimedValue {
    public long durationUs;
}
