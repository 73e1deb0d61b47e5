/*
 * Wraps a long that packs two float bit patterns, the first dimension in the high 32 bits and the
 * second in the low 32 bits, and offers static helpers that work on the raw long without creating
 * a wrapper.
 */
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long j) {
        this.packed = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Masking each half with 0x7fffffff clears its sign bit, so the minimum is taken over absolute
     * values; a packed (-3, 2) gives 2.
     */
    public static final float minDimension(long j) {
        return Math.min(Float.intBitsToFloat((int) (j >> 32 & 0x7fffffffL)), Float.intBitsToFloat((int) (j & 0x7fffffffL)));
    }

    // 9205357640488583168L is the packed NaN/NaN pair that marks an unspecified size
    public static final boolean isEmpty(long j) {
        // The NaN pair fails both <= 0 comparisons, so it needs its own equality test; otherwise
        // any zero or negative dimension counts as empty, such as (4, 0).
        return j == 9205357640488583168L | Float.intBitsToFloat((int) (j >> 32)) <= 0.0f | Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f;
    }

    public static String describe(long j) {
        if (j != 9205357640488583168L) {
            return StringConcat.of("Size(", NumberFormatting.formatDecimal(Float.intBitsToFloat((int) (j >> 32))), ", ", NumberFormatting.formatDecimal(Float.intBitsToFloat((int) (j & 4294967295L))), ")");
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof PackedSize) && this.packed == ((PackedSize) obj).packed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return describe(this.packed);
    }
}
