/*
 * Coroutine whose job-level exceptions go to CoroutineErrors.handleException with its context;
 * handleJobException always returns true.
 */
package unnamed;

public class ExceptionHandlerJob extends CoroutineBase {
    public ExceptionHandlerJob(ExecutionContext executionContext, boolean active) {
        super(executionContext, active);
    }

    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineErrors.handleException(context, th);
        return true;
    }
}
