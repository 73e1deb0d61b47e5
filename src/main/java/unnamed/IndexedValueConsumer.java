/*
 * Callback that receives a value together with its int index.
 */
package unnamed;

public interface IndexedValueConsumer {
   void accept(int index, Object value);
}
