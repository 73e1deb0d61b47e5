/*
 * Samples a damped spring that pulls a position toward target. Given the current position,
 * velocity and elapsed milliseconds, it evaluates the closed-form motion and returns the new
 * position and velocity packed into one long. dampingRatio selects the overdamped, underdamped or
 * critically damped formula. naturalFrequency sets how fast the spring oscillates or decays in
 * each.
 */
package unnamed;

public final class SpringSimulation {
    public float target;
    public double naturalFrequency;
    public float dampingRatio;

    /** Returns the position (high 32 bits) and velocity (low 32 bits) as packed float bits. */
    public final long sampleSpring(float currentPosition, float currentVelocity, long durationMs) {
        // Works in displacement from target and adds target back at the end; a durationMs of 500
        // gives time 0.5 s.
        float displacement = currentPosition - this.target;
        double time = durationMs / 1000.0d;
        float ratio = this.dampingRatio;
        double ratioSquared = (double) ratio * ratio;
        double frequency = this.naturalFrequency;
        double decay = -ratio * frequency;
        double position;
        double velocity;
        if (ratio > 1.0f) {
            // overdamped
            double root = Math.sqrt(ratioSquared - 1.0d) * frequency;
            double rootPlus = decay + root;
            double rootMinus = decay - root;
            double start = displacement;
            double coefPlus = (rootMinus * start - currentVelocity) / (rootMinus - rootPlus);
            double coefMinus = start - coefPlus;
            double exponentMinus = rootMinus * time;
            double termMinus = Math.exp(exponentMinus) * coefMinus;
            double exponentPlus = time * rootPlus;
            position = Math.exp(exponentPlus) * coefPlus + termMinus;
            double velocityMinus = Math.exp(exponentMinus) * (coefMinus * rootMinus);
            double velocityPlus = Math.exp(exponentPlus) * (coefPlus * rootPlus);
            velocity = velocityPlus + velocityMinus;
        } else if (ratio != 1.0f) {
            // underdamped
            double damped = Math.sqrt(1.0d - ratioSquared) * frequency;
            double start = displacement;
            double sinCoef = (-decay * start + currentVelocity) * (1.0d / damped);
            double angle = damped * time;
            double exponent = time * decay;
            double envelope = Math.exp(exponent);
            double cosTerm = Math.cos(angle) * start;
            position = (Math.sin(angle) * sinCoef + cosTerm) * envelope;
            double velocityEnvelope = Math.exp(exponent);
            double sinTerm = Math.sin(angle) * (-damped * start);
            velocity = (Math.cos(angle) * (damped * sinCoef) + sinTerm) * velocityEnvelope + decay * position;
        } else {
            // critically damped
            double start = displacement;
            double slope = frequency * start + currentVelocity;
            double exponent = -frequency * time;
            double linear = time * slope + start;
            position = Math.exp(exponent) * linear;
            double decayPart = Math.exp(exponent) * linear * -this.naturalFrequency;
            double slopePart = Math.exp(exponent) * slope;
            velocity = slopePart + decayPart;
        }
        long positionBits = Float.floatToRawIntBits((float) (position + this.target));
        // The mask stops a negative velocity's sign-extended bits from overwriting the position in
        // the high half.
        return (Float.floatToRawIntBits((float) velocity) & 4294967295L) | (positionBits << 32);
    }
}
