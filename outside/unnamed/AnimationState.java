/*
 * Holds one animated value with its velocity and frame timing. The value lives in a snapshot
 * mutable state. Velocity is kept as a converter vector and is turned back into the value type on
 * each getVelocity call through the converter's fromVector function.
 */
package unnamed;

public final class AnimationState implements AnimationStateValue {
    public final TwoWayConverter typeConverter;
    public Corner velocityVector;
    public long lastFrameTimeNanos;
    public final MutableValueState state;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(TwoWayConverter typeConverter, Object initialValue, Corner initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.typeConverter = typeConverter;
        this.state = SnapshotStates.mutableStateOf(initialValue);
        Corner velocity;
        // Without a given velocity, the initial value is converted with toVector, and that fresh
        // vector becomes the velocity after init() is called on it.
        if (initialVelocity != null) {
            velocity = AdvertisingId.copyOf(initialVelocity);
        } else {
            velocity = (Corner) ((CacheStore) ((TypeConverterHolder) typeConverter).toVector).invoke(initialValue);
            velocity.init();
        }
        this.velocityVector = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    /**
     * Bit 4 of mask discards the given corner: for example, mask 4 ignores corner and derives
     * velocity from the value. Both timestamps start at Long.MIN_VALUE and the state starts not
     * running.
     */
    public AnimationState(TwoWayConverter twoWayConverter, Object initialValue, Corner corner, int mask) {
        this(twoWayConverter, initialValue, (mask & 4) != 0 ? null : corner, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public final Object getVelocity() {
        return ((CacheStore) ((TypeConverterHolder) (this.typeConverter)).fromVector).invoke(this.velocityVector);
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(this.state.getValue());
        sb.append(", velocity=");
        sb.append(getVelocity());
        sb.append(", isRunning=");
        sb.append(this.isRunning);
        sb.append(", lastFrameTimeNanos=");
        sb.append(this.lastFrameTimeNanos);
        sb.append(", finishedTimeNanos=");
        sb.append(this.finishedTimeNanos);
        sb.append(')');
        return sb.toString();
    }
}
