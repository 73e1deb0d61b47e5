/*
 * Sorts RangeSettings by their location field through kotlin's compareValues, which puts a null
 * before any non-null value and otherwise uses natural order.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders locations. Kind 14, the one in use, orders them by location, the field each row shows
 * as its name.
 */
public final class ItemComparator implements Comparator<RangeSettings> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(RangeSettings first, RangeSettings second) {
        return ComparisonsKt.compareValues(first.location, second.location);
    }
}
