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

    public FeatureList(int i, List list) {
        // Bit 0 of the mask marks items as present. Without it, construction fails.
        if ((i & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, FeatureListSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = list;
    }

    public FeatureList() {
        // With no arguments, the list is empty.
        this.items = CollectionsKt.emptyList();
    }
}
