package unnamed;

/**
 * A media text type that only TaskDispatcher's cue branches name (no job reaches them): the called
 * members only.
 */
public final class SpanStyle {
    public static final String KEY_MARK_SHAPE = "mark_shape";
    public static final String KEY_MARK_FILL = "mark_fill";
    public static final String KEY_POSITION = "position";

    public final int markShape;
    public final int markFill;
    public final int position;

    public SpanStyle(int markShape, int markFill, int position) {
        this.markShape = markShape;
        this.markFill = markFill;
        this.position = position;
    }
}
