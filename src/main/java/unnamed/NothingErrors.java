/*
 * Throws KotlinNothingValueException on every call, so it never returns normally.
 */
package unnamed;

public final class NothingErrors {
    // A value of type Nothing was reached.
    public static void raise() {
        throw new kotlin.KotlinNothingValueException();
    }
}
