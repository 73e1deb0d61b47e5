/*
 * Passes 0 to the LambdaBase constructor for every instance built.
 */
package unnamed;

public final class FixedZeroWrapper extends LambdaBase {
    public FixedZeroWrapper(Object captured) {
        super(0);
    }
}
