/*
 * Holds an animatable value of any type and converts it to and from AnimationVector form through a
 * TypeConverter. The current value and velocity live in an AnimationState. animateTo and snapTo
 * both run their work under one AnimationMutex, so only one of them changes the state at a time.
 * The bounds start as the min and max vectors that match the velocity vector's size, and coerce
 * clamps values against them. reset clears the velocity and marks the machine inactive.
 */
package unnamed;

public final class StateMachine {
    public final AnimationVector lowerBound;
    public final MutableState isActive;
    public final AnimationVector maxVector;
    public final AnimationVector minVector;
    public final AnimationMutex mutex;
    public final MutableState value;
    public final AnimationVector upperBound;
    public final Object initial;
    public final AnimationState stateHolder;
    public final TypeConverter source;

    public StateMachine(Object initialValue, TypeConverter source, Object target) {
        this.source = source;
        this.initial = target;
        this.stateHolder = new AnimationState(source, initialValue, null, 60);
        this.isActive = StateUtils.mutableStateOf(Boolean.FALSE);
        this.value = StateUtils.mutableStateOf(initialValue);
        this.mutex = new AnimationMutex();
        new DefaultAnimationSpec(3, target);
        AnimationVector velocity = this.stateHolder.velocityVector;
        // The velocity vector's class picks the matching bound constants for 1D, 2D or 3D, and any
        // other class falls back to the 4D constants.
        boolean is1D = velocity instanceof AnimationVector1D;
        this.minVector = is1D ? VectorConstants.minVector1D : 
                         (velocity instanceof AnimationVector2D) ? VectorConstants.minVector2D :
                         (velocity instanceof AnimationVector3D) ? VectorConstants.minVector3D : 
                         VectorConstants.minVector4D;
        this.maxVector = is1D ? VectorConstants.maxVector1D : 
                         (velocity instanceof AnimationVector2D) ? VectorConstants.maxVector2D :
                         (velocity instanceof AnimationVector3D) ? VectorConstants.maxVector3D : 
                         VectorConstants.maxVector4D;
        // The bounds start equal to the limit vectors, which lets coerce return input without any
        // conversion.
        this.lowerBound = this.minVector;
        this.upperBound = this.maxVector;
    }

    public StateMachine(Object initialValue, TypeConverter source, Object target, int mask) {
        // Bit 4 of mask replaces target with null. For example, mask 5 gives null (5 & 4 = 4),
        // while mask 3 keeps target (3 & 4 = 0).
        this(initialValue, source, (mask & 4) != 0 ? null : target);
    }

    public static Object animateTo(StateMachine stateMachine, Object targetValue, AnimationSpecBase spec, Continuation continuation) {
        // The velocity is converted from vector to value form here, then back to a vector as the
        // TargetAnimation's starting velocity.
        Object velocityValue = ((CacheStore) ((TypeConverterImpl) stateMachine.source).convertFromVector).invoke(stateMachine.stateHolder.velocityVector);
        Object currentValue = stateMachine.currentValue();
        TypeConverter source = stateMachine.source;
        TargetAnimation targetAnimation = new TargetAnimation(spec, source, currentValue, targetValue, (AnimationVector) ((CacheStore) ((TypeConverterImpl) source).convertToVector).invoke(velocityValue));
        long targetNanos = stateMachine.stateHolder.lastFrameTimeNanos;
        // The block carries the state's last frame time and runs only once the mutex is held.
        AnimateToBlock animateUntil = new AnimateToBlock(stateMachine, velocityValue, targetAnimation, targetNanos, null);
        return AnimationMutex.withLock(stateMachine.mutex, animateUntil, continuation);
    }

    public final Object coerce(Object value) {
        // When both bounds still equal the limit vectors, the input is returned as is and no
        // conversion happens.
        if (ArrayUtils.areEqual(this.lowerBound, this.minVector) && ArrayUtils.areEqual(this.upperBound, this.maxVector)) {
            return value;
        }
        TypeConverter converter = this.source;
        AnimationVector vector = (AnimationVector) ((CacheStore) ((TypeConverterImpl) converter).convertToVector).invoke(value);
        int dimensions = vector.getSize();
        boolean modified = false;
        for (int dim = 0; dim < dimensions; dim++) {
            // Each component outside its lower to upper range is clamped. For example, with bounds
            // 0 to 1, a component of 1.4 becomes 1 and marks the vector modified.
            if (vector.get(dim) < this.lowerBound.get(dim) || vector.get(dim) > this.upperBound.get(dim)) {
                vector.set(AbstractAtomicHelper.coerceIn(vector.get(dim), this.lowerBound.get(dim), this.upperBound.get(dim)), dim);
                modified = true;
            }
        }
        // The vector is converted back only when something changed, so input already inside the
        // range comes back as the same object.
        return modified ? ((CacheStore) ((TypeConverterImpl) converter).convertFromVector).invoke(vector) : value;
    }

    public final void reset() {
        this.stateHolder.velocityVector.reset();
        this.stateHolder.lastFrameTimeNanos = Long.MIN_VALUE;
        this.isActive.setValue(Boolean.FALSE);
    }

    public final Object currentValue() {
        return this.stateHolder.state.getValue();
    }

    public final Object snapTo(Continuation continuation, Object value) {
    	SnapToBlock snapToBlock = new SnapToBlock(this, value, null);
        Object coroutineSingletons = AnimationMutex.withLock(this.mutex, snapToBlock, continuation);
        // A suspended lock acquisition passes COROUTINE_SUSPENDED up to the caller, and any other
        // outcome is reported as Unit.
        return coroutineSingletons == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineSingletons : Unit.INSTANCE;
    }
}
