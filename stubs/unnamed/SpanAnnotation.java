package unnamed;

/**
 * A media text type that only TaskDispatcher's cue branches name (no job reaches them): the called
 * members only.
 */
public final class SpanAnnotation {
    public static final String KEY_TEXT = "text";
    public static final String KEY_POSITION = "position";

    public final String text;
    public final int position;

    public SpanAnnotation(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
