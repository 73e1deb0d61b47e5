/*
 * Captures a registration as a Producer to run later: invoking it passes the stored target,
 * listener, tag and task to the owner's register method and returns Unit.
 */
package unnamed;

public final class DeferredCall implements Producer {
   public final Registrar owner;
   public final RegistrationListener listener;
   public final Producer target;
   public final String tag;
   public final LayoutDirection task;

   public DeferredCall(Registrar owner, Producer target, RegistrationListener listener, String tag, LayoutDirection task) {
      this.owner = owner;
      this.target = target;
      this.listener = listener;
      this.tag = tag;
      this.task = task;
   }

   @Override
   public final Object invoke() {
      this.owner.register(this.target, this.listener, this.tag, this.task);
      return Unit.INSTANCE;
   }
}
