/*
 * Immutable pair of a float weight and an int index.
 */
package unnamed;

public final class WeightedIndex {
   public final float weight;
   public final int index;

   public WeightedIndex(float weight, int index) {
      this.index = index;
      this.weight = weight;
   }
}
