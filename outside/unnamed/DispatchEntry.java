/*
 * Pairs an ActionFunction producer with a ComposableSpec key; getProducer exposes the producer
 * through the Keyed interface.
 */
package unnamed;

public final class DispatchEntry implements Keyed {
   public final ActionFunction producer;
   public final ComposableSpec key;

   public DispatchEntry(ActionFunction producer, ComposableSpec key) {
      this.producer = producer;
      this.key = key;
   }

   @Override
   public final ActionFunction getKey() {
      return null;
   }

   @Override
   public final ActionFunction getProducer() {
      return this.producer;
   }
}
