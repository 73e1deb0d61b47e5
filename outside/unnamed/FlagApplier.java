/*
 * Applies the stored boolean to a FlagTarget through FlagSetters.setFlag and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class FlagApplier implements CacheStore {
    public final boolean value;

    public FlagApplier(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object r) {
        FlagSetters.setFlag((FlagTarget) r, this.value);
        return UnitValue.INSTANCE;
    }
}
