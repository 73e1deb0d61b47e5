/*
 * Measures its single child at one fixed square size chosen from the available maximum width, and
 * reports the child's measured size.
 */
package unnamed;

public final class SizeMeasurePolicy implements IntrinsicMeasurePolicy {
    @Override
    public final LayoutResult measure_3p2s80s(MeasureContext measureScope, MeasurableItem measurable, long constraints) {
        float maxWidth = measureScope.toDp(ConstraintValues.maxWidth(constraints));
        // Breakpoints are tested widest first: a max width at or above EXPANDED_WIDTH gives the
        // expanded size, at or above MEDIUM_WIDTH the medium size, anything smaller the compact
        // size.
        int size = measureScope.roundToPx(FloatCompare.compare(maxWidth, SizeTokens.EXPANDED_WIDTH) >= 0 ? SizeDefaults.EXPANDED_SIZE : FloatCompare.compare(maxWidth, SizeTokens.MEDIUM_WIDTH) >= 0 ? SizeTokens.MEDIUM_SIZE : SizeTokens.COMPACT_SIZE);
        if (!(size >= 0 & size >= 0)) {
            Requirements.fail("width and height must be >= 0");
        }
        // All four bounds equal size, so the child is held to that one exact size.
        MeasuredItem placeable = measurable.measure(ConstraintFactory.create(size, size, size, size));
        int width = placeable.width;
        int height = placeable.height;
        return measureScope.layout(width, height, LayoutDefaults.ALIGNMENT_LINES, new PlacementBlock(placeable, 2));
    }
}
