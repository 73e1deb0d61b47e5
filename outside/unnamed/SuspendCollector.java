/*
 * Continuation frame keeping the flow, collector and last result of a suspending call. Resuming it
 * stores the result, sets the sign bit of label and re-enters Preconditions.await with this frame.
 */
package unnamed;

public final class SuspendCollector extends BaseSuspendContinuation {
   public SyncRef flow;
   public Gatherer collector;
   public Object result;
   public int label;

   public SuspendCollector(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Preconditions.await(null, this);
   }
}
