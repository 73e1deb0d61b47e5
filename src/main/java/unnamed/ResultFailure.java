/*
 * Wraps a Throwable so that a failure can travel in an Object-typed value slot.
 * ResultUtils.exceptionOrNull and ResultUtils2.throwOnFailure recognise it by its type.
 */
package unnamed;

/**
 * The failed form of a finished result (kotlin.Result's boxed failure): it stands in the value
 * slot and carries the error.
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
