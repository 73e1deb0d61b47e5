/*
 * Callback that receives a value together with a ResultHolder.
 */
package unnamed;

public interface ResultCallback3 {
   void onResult(Object value, ResultHolder holder);
}
