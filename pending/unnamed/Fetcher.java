package unnamed;

/**
 * Single-method contract that produces a value from a BundleBuilder.
 */
public interface Fetcher {
   Object fetch(BundleBuilder builder);
}
