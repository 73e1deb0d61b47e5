/*
 * A Producer whose invoke always returns Boolean.TRUE; INSTANCE is a shared zero-arity instance.
 */
package unnamed;

public final class AlwaysTrue extends ArityFunction implements Producer {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue(0);

    public AlwaysTrue(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
