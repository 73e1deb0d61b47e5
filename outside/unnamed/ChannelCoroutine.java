/*
 * Joins a coroutine job to a CollectorScope channel so that one object acts as both. Sending,
 * offering, receiving, polling, iteration and collection all go straight to the channel. Lifecycle
 * events flow the other way: cancelling closes the channel with the cause before the coroutine is
 * cancelled, normal completion completes the channel, and a failure is first handed to the channel
 * to close with.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelCoroutine extends AbstractCoroutineBase implements ChannelInterface, ScopeUtils {
   public final CollectorScope channel;

   public ChannelCoroutine(CoroutineContextHolder parentContext, CollectorScope channel) {
      super(parentContext, true);
      this.channel = channel;
   }

   @Override
   public final void cancel(CancellationException cause) {
      // Once the job is already cancelled, a later cancel does nothing.
      if (isCancelled()) return;

      CancellationException defaultCause = cause;
      // A null cause is replaced with a JobCancellationException built from this job's default
      // message, so cancelInternal receives a non-null cause from this path.
      if (cause == null) {
         defaultCause = new JobCancellationException(getDefaultMessage(), null, this);
      }

      cancelInternal((CancellationException)defaultCause);
   }

   @Override
   public final void cancelInternal(CancellationException cause) {
      channel.close(cause, true);
      cancelCoroutine(cause);
   }

   @Override
   public final Object collectWith(SuspendLambdaBase collector) {
      return CollectorScope.collectInto(channel, collector);
   }

   @Override
   public final void handleException(Throwable throwable, boolean handledFlag) {
      // The throwable is reported as uncaught only when the channel refused to close with it and
      // the caller did not mark it as handled.
      if (!channel.close(throwable, false) && !handledFlag) {
         CoroutineExceptions.handleUncaught(context, throwable);
      }
   }

   @Override
   public final void install(CacheStore handler) {
      channel.install(handler);
   }

   @Override
   public final Object collect() {
      return channel.poll();
   }

   @Override
   public final Object offer(Object value) {
      return channel.offer(value);
   }

   @Override
   public final Object send(Continuation continuation, Object value) {
      return channel.send(continuation, value);
   }

   @Override
   public final CollectorIterator iterator() {
      CollectorIterator collectorIterator = new CollectorIterator(channel);
      return collectorIterator;
   }

   @Override
   public final void onComplete(Object obj) {
      Unit unit = (Unit) obj;
      ScopeUtils.completeChannel(channel);
   }

   @Override
   public final Object receive(Continuation continuation) {
      return channel.receive(continuation);
   }
}
