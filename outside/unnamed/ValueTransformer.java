/*
 * Callback that maps a value to a new value, given a Context2.
 */
package unnamed;

public interface ValueTransformer extends Callback {
  Object transform(Context2 context, Object value);
}
