/*
 * Continuation frame that, on resume, stores the value in result, sets the top bit of state and
 * passes itself back to SuspendFunctions.execute.
 */
package unnamed;

public final class SuspendStep extends BaseSuspendContinuation {
    public DataTarget target;
    public ConfigState source;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the top bit changes: state 2 becomes 0x80000002, and the lower bits keep their
        // value.
        this.state |= Integer.MIN_VALUE;
        return SuspendFunctions.execute(null, null, this);
    }

    public SuspendStep(ContinuationFrame target) {
        super(target);
    }
}
