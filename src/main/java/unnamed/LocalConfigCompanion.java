/*
 * Gives callers the LocalConfig serializer, returning the same shared instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LocalConfigCompanion {
    public final KSerializer<LocalConfig> serializer() {
        return LocalConfigSerializer.INSTANCE;
    }
}
