/*
 * invokeSuspend stores the resumed value in result and sets the sign bit of label. It then
 * re-enters SessionRunner.execute with this object as the continuation and null for the other two
 * arguments.
 */
package unnamed;

public final class ResumeContinuation extends BaseSuspendContinuation {
    public SessionRunner L$0;
    public PendingValue L$1;
    public TaskHandle L$2;
    public Object result;
    public int label;
    public final SessionRunner owner;

    public ResumeContinuation(SessionRunner sessionRunner, BaseSuspendContinuation baseSuspendContinuation) {
        super(baseSuspendContinuation);
        this.owner = sessionRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionRunner.execute(this.owner, null, null, this);
    }
}
