/*
 * Immutable path command holding two pairs of relative offsets, with value-based equality, hashing
 * and text form.
 */
package unnamed;

public final class RelativeQuadTo extends PathCommand {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;

   public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
      super(1);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof RelativeQuadTo)) {
         return false;
      } else {
         RelativeQuadTo other = (RelativeQuadTo)o;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
         // matching how Float.hashCode treats those values.
         if (Float.compare(this.dx1, other.dx1) != 0) {
            return false;
         } else if (Float.compare(this.dy1, other.dy1) != 0) {
            return false;
         } else if (Float.compare(this.dx2, other.dx2) != 0) {
            return false;
         } else {
            return Float.compare(this.dy2, other.dy2) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines dx1's hash times 31 with dy1 and then dx2 through FloatMath.combineHash, then
      // adds dy2's own hash.
      return Float.hashCode(this.dy2)
         + FloatMath.combineHash(this.dx2, FloatMath.combineHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      // FloatMath.startBuilder is passed the opening labels and the first two values; the
      // remaining fields and the closing parenthesis are appended below.
      StringBuilder builder = FloatMath.startBuilder("RelativeQuadTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=");
      builder.append(this.dx2);
      builder.append(", dy2=");
      builder.append(this.dy2);
      builder.append(')');
      return builder.toString();
   }
}
