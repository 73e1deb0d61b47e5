package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// LocalConfig's serializer; no job reads or writes LocalConfig, so it has no behaviour.
public final class LocalConfigSerializer implements KSerializer<LocalConfig> {
    public static final LocalConfigSerializer INSTANCE = new LocalConfigSerializer();

    /**
     * Null in this stub, unlike KSerializer, whose descriptor is never null.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return null;
    }

    @Override
    public void serialize(Encoder encoder, LocalConfig value) {
    }

    @Override
    public LocalConfig deserialize(Decoder decoder) {
        return null;
    }
}
