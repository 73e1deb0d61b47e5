/*
 * Five dynamic locals and one static local are created once in the static initializer and shared
 * through static fields. Each dynamic local gets a DefaultValueFactory with its own number. The
 * first dynamic local gets 0 as its second argument and the rest get 1. reportMissingLocal always
 * throws.
 */
package unnamed;

public abstract class CompositionLocalDefaults {
   public static final DynamicLocal localContext;
   public static final DynamicLocal localConfiguration;
   public static final StaticLocal localProvider;
   public static final DynamicLocal localFocusManager;
   public static final DynamicLocal localUriHandler;
   public static final DynamicLocal localHapticFeedback;

   static {
      localContext = new DynamicLocal(new DefaultValueFactory(9), 0);
      localConfiguration = new DynamicLocal(new DefaultValueFactory(10), 1);
      localProvider = new StaticLocal(new StaticValueFactory(6));
      localFocusManager = new DynamicLocal(new DefaultValueFactory(11), 1);
      localUriHandler = new DynamicLocal(new DefaultValueFactory(12), 1);
      localHapticFeedback = new DynamicLocal(new DefaultValueFactory(13), 1);
   }

   /**
    * The message is built from the name, e.g. "Foo" gives "CompositionLocal Foo not present".
    */
   public static final void reportMissingLocal(String name) {
      throw new IllegalStateException((new StringBuilder("CompositionLocal ")).append(name).append(" not present").toString().toString());
   }
}
