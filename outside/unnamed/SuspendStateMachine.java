/*
 * Continuation frame keeping the channel, flow, collector, a started flag and the last result.
 * Resuming it stores the result, sets the sign bit of label and re-enters StateFactory.collect
 * with this frame, passing null and false for the other arguments.
 */
package unnamed;

public final class SuspendStateMachine extends BaseSuspendContinuation {
   public ChannelRef channel;
   public SourceFlow flow;
   public FlowCollector collector;
   public boolean started;
   public Object result;
   public int label;

   public SuspendStateMachine(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) throws Throwable {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return StateFactory.collect(null, null, false, this);
   }
}
