package unnamed;

import java.io.Reader;

/**
 * A Firebase type that only a MultiHandler branch names (no job reaches it): the called members
 * only.
 */
public final class LogResponseParser {
    public long nextRequestMillis;

    public static LogResponseParser parse(Reader reader) {
        return null;
    }
}
