/*
 * SuspendLambdaBase subclass whose body never suspends. invoke copies the task for the given
 * completion and runs the body directly, and the body reads the log tail and replies once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * CoreOps.doReadLogTail's suspend block: replies the last tailBytes bytes of the log file.
 */
public final class TimedReplyTask extends SuspendLambdaBase implements Function2 {
    public final long tailBytes;
    public final ResultCallback2 callback;

    public TimedReplyTask(long tailBytes, ResultCallback2 callback, Continuation continuation) {
        super(2, continuation);
        this.tailBytes = tailBytes;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The copy keeps the byte count and callback; only the completion differs, so each launch
        // has its own continuation object.
        return new TimedReplyTask(this.tailBytes, this.callback, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The first step runs directly instead of through resumeWith, so the Unit it returns
        // reaches the caller of invoke as the finished value.
        return ((TimedReplyTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils2.throwOnFailure(result);
        Object outcome;
        // Catching Throwable rather than only Exception turns even errors from the read into a
        // ResultFailure reply instead of a failure of the coroutine.
        try {
            outcome = LogFileManager.readLogTail(this.tailBytes);
        } catch (Throwable e) {
            outcome = new ResultFailure(e);
        }
        this.callback.invoke(new ResultUtils(outcome));
        return Unit.INSTANCE;
    }
}
