/*
 * Holds two shared ComposableSpec constants, one wrapping SpecContent.ENABLED and one
 * SpecContent.DISABLED, each created once in the static initializer.
 */
package unnamed;

public abstract class SpecConstants {
   public static final ComposableSpec enabledSpec;
   public static final ComposableSpec disabledSpec;

   static {
      SpecContent content = SpecContent.ENABLED;
      enabledSpec = new ComposableSpec(1425358052, content, false);
      content = SpecContent.DISABLED;
      disabledSpec = new ComposableSpec(-1179219109, content, false);
   }
}
