/*
 * Holds the suspended state of a StateFlow collect call: the resume result, a state label and the
 * locals kept across a suspension. Resuming re-enters flow.collect with this object as its
 * continuation.
 */
package unnamed;

public final class CollectContinuation extends BaseSuspendContinuation {
    public Object result;
    public int label;
    public final StateFlow flow;
    public Collector collector;
    public Slot slot;
    public CollectorState collectorState;
    public Object value;
    public Object previousValue;

    public CollectContinuation(StateFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // A null collector is passed because the collector is kept on this continuation.
        flow.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
