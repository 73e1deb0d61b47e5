package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// FeatureList's serializer; no job reads or writes FeatureList, so it has no behaviour.
public final class FeatureListSerializer implements KSerializer<FeatureList> {
    public static final FeatureListSerializer INSTANCE = new FeatureListSerializer();

    /**
     * Null in this stub, unlike KSerializer, whose descriptor is never null.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return null;
    }

    @Override
    public void serialize(Encoder encoder, FeatureList value) {
    }

    @Override
    public FeatureList deserialize(Decoder decoder) {
        return null;
    }
}
