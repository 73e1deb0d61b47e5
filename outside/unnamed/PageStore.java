/*
 * Pairs a cache built from LambdaDispatcher(24) with its owner; the pending set and the lock are
 * static, so every instance shares them.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class PageStore {
   public static final LinkedHashSet pending = new LinkedHashSet<>();
   public static final Object lock = new Object();
   public final CacheStore cache;
   public final CacheOwner owner;

   public PageStore(CacheOwner owner) {
      this.cache = new LambdaDispatcher(24);
      this.owner = owner;
   }
}
