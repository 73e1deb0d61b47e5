/*
 * Gives the kotlinx serializer for FeatureList, always the same instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class FeatureListCompanion {
    public final KSerializer<FeatureList> serializer() {
        return FeatureListSerializer.INSTANCE;
    }
}
