/*
 * Immutable speed and pitch pair, both required to be positive, with a DEFAULT of 1.0 for each;
 * equality and hashing look at the two floats only.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
   public static final PlaybackParameters DEFAULT;
   public final float speed;
   public final float pitch;
   /**
    * Speed in thousandths, rounded: speed 1.5 gives 1500, 0.25 gives 250.
    */
   public final int speedMillis;

   static {
      DEFAULT = new PlaybackParameters(1.0F, 1.0F);
      PlatformUtil.fieldKey(0);
      PlatformUtil.fieldKey(1);
   }

   public PlaybackParameters(float speed, float pitch) {
      // Rejects zero, negatives and NaN, since NaN > 0 is false; this keeps == in equals
      // consistent with the raw-bit hash.
      Checks.checkArgument(speed > 0.0F);
      Checks.checkArgument(pitch > 0.0F);
      this.speed = speed;
      this.pitch = pitch;
      this.speedMillis = Math.round(speed * 1000.0F);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj != null) {
            Class otherClass = obj.getClass();
            if (PlaybackParameters.class == otherClass) {
               PlaybackParameters other = (PlaybackParameters)obj;
               return this.speed == other.speed && this.pitch == other.pitch;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // With both values 1.0 (bits 0x3F800000), hash = (0x3F800000 + 527) * 31 + 0x3F800000,
      // wrapping on int overflow.
      int hash = (Float.floatToRawIntBits(this.speed) + 527) * 31;
      return Float.floatToRawIntBits(this.pitch) + hash;
   }

   @Override
   public final String toString() {
      Object[] args = new Object[]{this.speed, this.pitch};
      int sdkInt = PlatformUtil.sdkInt;
      // Two decimals in a US locale, so DEFAULT prints speed=1.00, pitch=1.00 whatever the device
      // locale.
      return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
   }
}
