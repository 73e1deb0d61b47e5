/*
 * Builds a media3 previewing video graph factory by reflection, handing the stored
 * FrameProcessorFactory to its constructor, then starts it. Any failure is wrapped in a
 * ReflectionException unless it already is one, and rethrown unchecked.
 */
package unnamed;

public final class PreviewGraphLoader {
   public final FrameProcessorFactory factory;

   public PreviewGraphLoader(FrameProcessorFactory factory) {
      this.factory = factory;
   }

   public final void start() {
      try {
         try {
            Object loader = Class.forName("androidx.media3.effect.PreviewingSingleInputVideoGraph$Factory").getConstructor(FrameProcessorFactory.class).newInstance(this.factory);
            ((PreviewGraphLoader) loader).start();
         } catch (Exception e) {
            ReflectionException re;
            // An existing ReflectionException is rethrown as is, so it is never wrapped twice.
            if (e instanceof ReflectionException) {
               re = (ReflectionException) e;
            } else {
               re = new ReflectionException(e);
            }

            throw re;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast targets the inferred type parameter, so even a checked Throwable leaves without a
      // throws clause; the RuntimeException return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }
}
