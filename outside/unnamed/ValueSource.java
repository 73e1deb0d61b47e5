/*
 * Looks up values by Key, giving each one's size or opening it as a RectValue, and creates state.
 */
package unnamed;

public interface ValueSource {
   long sizeOf(Key key);

   ValueState createState();

   RectValue open(Key key);
}
