package unnamed;

/**
 * Single-method contract that produces a value from a ComponentScope.
 */
public interface Fetcher {
   Object fetch(ComponentScope scope);
}
