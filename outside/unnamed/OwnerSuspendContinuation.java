/*
 * Continuation for a suspended FlowOwner.collect: invokeSuspend stores the resumed value, sets
 * label's sign bit, then passes itself back into owner.collect with null as the first argument.
 */
package unnamed;

public final class OwnerSuspendContinuation extends BaseSuspendContinuation {
    public final FlowOwner owner;
    public CollectableFlow frame;
    public Object result;
    public int label;

    public OwnerSuspendContinuation(FlowOwner owner, ResumeTarget continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
