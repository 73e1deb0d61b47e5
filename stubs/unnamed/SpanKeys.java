package unnamed;

import android.os.Bundle;
import android.text.Spanned;

/**
 * A media text type that only TaskDispatcher's cue branches name (no job reaches them): the called
 * members only.
 */
public final class SpanKeys {
    public static final String KEY_START = "start";
    public static final String KEY_END = "end";
    public static final String KEY_FLAGS = "flags";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PARAMS = "params";

    public static Bundle bundleSpan(Spanned spanned, Object span, int type, Bundle params) {
        return null;
    }
}
