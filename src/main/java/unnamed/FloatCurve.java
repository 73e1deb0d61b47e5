/*
 * Pairs a forward mapping from a normalized float with an inverse mapping from a value.
 */
package unnamed;

public interface FloatCurve {
    float mapForward(float normalized);

    float mapInverse(float value);
}
