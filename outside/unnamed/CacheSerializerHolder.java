/*
 * Hands out the single PlaybackSerializer instance as this holder's value serializer.
 */
package unnamed;

public final class CacheSerializerHolder {
   public final ValueSerializer serializer() {
      return PlaybackSerializer.INSTANCE;
   }
}
