/*
 * Serializable holder for a list of items. The two-argument constructor is the deserialization
 * path: bit 0 of seen marks that items was present, and when it is clear a missing-field exception
 * is thrown. The no-argument constructor starts with an empty list, and the child serializer is
 * built lazily in publication mode.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FeatureList {
    public static final FeatureListCompanion Companion = new FeatureListCompanion();
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new IndexedFactory(2))};
    public final List items;

    public FeatureList(int seen, List items) {
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FeatureListSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items;
    }

    public FeatureList() {
        this.items = CollectionsKt.emptyList();
    }
}
