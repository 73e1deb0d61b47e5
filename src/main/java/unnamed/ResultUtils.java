/*
 * The box that ResultCallback2 replies carry.
 */
package unnamed;

/**
 * A finished result (kotlin.Result): the value, or a ResultFailure in its place.
 */
public final class ResultUtils {
    public final Object value;

    public ResultUtils(Object value) {
        this.value = value;
    }

    /**
     * Any value that is not a ResultFailure, null included, counts as success and yields null.
     */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof ResultFailure ? ((ResultFailure) value).exception : null;
    }
}
