/*
 * Holds a StateStore created with 2 and reachable through two fields, plus a dirty flag and an
 * owning Transformer.
 */
package unnamed;

public final class ResultHolder {
   public final StateStore store;
   public boolean dirty;
   public final StateStore storeAlias;
   public Transformer owner;

   public ResultHolder() {
      this.store = new StateStore(2);
      // Both fields point to the same instance, so a change made through either one is seen
      // through the other.
      this.storeAlias = this.store;
   }
}
