/*
 * Hands out the single ParamsSerializer instance as this holder's value serializer.
 */
package unnamed;

public final class ParamsSerializerHolder {
   public final ValueSerializer serializer() {
      return ParamsSerializer.INSTANCE;
   }
}
