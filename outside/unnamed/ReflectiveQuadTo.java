/*
 * An immutable path segment that holds one end point (x, y) and compares by value.
 */
package unnamed;

public final class ReflectiveQuadTo extends PathSegment {

    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo reflectiveQuadTo = (ReflectiveQuadTo) other;
        // Float.compare is used instead of == so NaN equals NaN and 0.0f differs from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.x, reflectiveQuadTo.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, reflectiveQuadTo.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Float.hashCode(this.x);
        // Combines the two as 31 * hash(x) + hash(y).
        return Float.hashCode(this.y) + hash * 31;
    }


    @Override
    public String toString() {
        return "ReflectiveQuadTo(x=" + this.x + ", y=" + this.y + ")";
    }
}
