/*
 * Derives all four intrinsic size queries from the single measure method, so implementers write
 * only that. Each default wraps the layout state and its layout direction in an
 * IntrinsicScopeAdapter, tags the measurable with an IntrinsicRequest naming Min or Max and Width
 * or Height, builds constraints from the known dimension and reads the other dimension back from
 * the result.
 */
package unnamed;

public interface IntrinsicMeasurePolicy extends LayoutBehavior {
    default int maxIntrinsicHeight(LayoutStateProvider layoutStateProvider, IntrinsicSource measurable, int width) {
        // Height queries pass the given width to the constraint factory and read getHeight; the
        // width queries below mirror this with the height and getWidth.
        return measure_3p2s80s(new IntrinsicScopeAdapter(layoutStateProvider, layoutStateProvider.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicBound.Max, IntrinsicDimension.Height, 1), ConstraintFactory.createWithDefaults(0, width, 0, 0, 13)).getHeight();
    }

    default int maxIntrinsicWidth(LayoutStateProvider layoutStateProvider, IntrinsicSource measurable, int height) {
        return measure_3p2s80s(new IntrinsicScopeAdapter(layoutStateProvider, layoutStateProvider.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicBound.Max, IntrinsicDimension.Width, 1), ConstraintFactory.createWithDefaults(0, 0, 0, height, 7)).getWidth();
    }

    default int minIntrinsicHeight(LayoutStateProvider layoutStateProvider, IntrinsicSource measurable, int width) {
        return measure_3p2s80s(new IntrinsicScopeAdapter(layoutStateProvider, layoutStateProvider.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicBound.Min, IntrinsicDimension.Height, 1), ConstraintFactory.createWithDefaults(0, width, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(LayoutStateProvider layoutStateProvider, IntrinsicSource measurable, int height) {
        return measure_3p2s80s(new IntrinsicScopeAdapter(layoutStateProvider, layoutStateProvider.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, 1), ConstraintFactory.createWithDefaults(0, 0, 0, height, 7)).getWidth();
    }

    /**
     * Called directly by the intrinsic defaults with an IntrinsicRequest as the measurable, not
     * only during normal measurement.
     */
    LayoutResult measure_3p2s80s(MeasureContext measureScope, MeasurableItem measurable, long constraints);
}
