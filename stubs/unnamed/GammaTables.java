/*
 * Each function ignores its arguments and returns 0.
 */
package unnamed;

// Colour-space transfer-function tables; only LogUtils' unused curve kinds read them.
public final class GammaTables {
    public static Object curveParams;
    public static Object altCurveParams;

    public static double encode(Object params, double x) {
        return 0;
    }

    public static double decode(Object params, double x) {
        return 0;
    }

    public static double encodeAlt(Object params, double x) {
        return 0;
    }

    public static double decodeAlt(Object params, double x) {
        return 0;
    }
}
