/*
 * For example, combine(1, true, 31) is (1 + 1231) * 31 = 38192.
 */
package unnamed;

public final class HashUtils {
    // One data-class hash step: adds the boolean's hash, then multiplies.
    public static int combine(int hash, boolean value, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
